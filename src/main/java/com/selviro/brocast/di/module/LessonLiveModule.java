/*
 * Builds the live-lesson presenter and list adapter from state fixed at construction: the
 * activity, a lesson id stored as extra, and an OnDeleteListener. The presenter takes the activity
 * and the id, while the adapter takes the activity and the listener, so the listener reaches only
 * the adapter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.LessonLiveAdapter;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.lesson.live.LessonLiveActivity;
import com.selviro.brocast.module.lesson.live.LessonLivePresenter;
import com.selviro.brocast.module.lesson.live.LessonLiveView;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class LessonLiveModule {
    private final LessonLiveActivity activity;
    private final String extra;
    private final LessonLiveAdapter.OnDeleteListener listener;

    public LessonLiveModule(LessonLiveActivity activity,LessonLiveAdapter.OnDeleteListener listener,String lessonId) {
        this.extra = lessonId;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Bound as LessonLiveView, which LessonOnDemandModule also provides, so those two modules
     * cannot be installed in the same component.
     */
    @ActivityScope
    @Provides
    public LessonLiveView provideLessonLivePresenter() {
        return new LessonLivePresenter(activity,extra);
    }


    @Provides
    @ActivityScope
    public BaseQuickAdapter provideAdapter() {
        return new LessonLiveAdapter(activity,listener);
    }
}
