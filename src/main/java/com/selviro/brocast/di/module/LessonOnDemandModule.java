/*
 * Gives the on-demand lesson screen a LessonLivePresenter, bound as LessonLiveView, and a
 * ChatMultiListAdapter, both built from the LessonOnDemandActivity. The lessonId argument is kept
 * as extra and reaches only the presenter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ChatMultiListAdapter;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.lesson.live.LessonLivePresenter;
import com.selviro.brocast.module.lesson.live.LessonLiveView;
import com.selviro.brocast.module.lesson.onDemand.LessonOnDemandActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class LessonOnDemandModule {
    private final LessonOnDemandActivity activity;
    private final String extra;

    public LessonOnDemandModule(LessonOnDemandActivity activity, String lessonId) {
        this.extra = lessonId;
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    public LessonLiveView provideOnDemandPresenter() {
        return new LessonLivePresenter(activity,extra);
    }


    /**
     * Bound under its concrete type, so injection sites must ask for ChatMultiListAdapter, not
     * BaseQuickAdapter.
     */
    @Provides
    @ActivityScope
    public ChatMultiListAdapter provideAdapter() {
        return new ChatMultiListAdapter(activity);
    }
}
