/*
 * Dagger module that wraps one ReleaseLessonActivity and builds a new ReleaseLessonPresenter for
 * it on each providePresenter() call, exposed to dependents as DataView.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.mine.releaseLesson.ReleaseLessonActivity;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.releaseLesson.ReleaseLessonPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class ReleaseLessonModule {
    private final ReleaseLessonActivity activity;

    public ReleaseLessonModule(ReleaseLessonActivity releaseLessonActivity) {
        activity = releaseLessonActivity;
    }

    @ActivityScope
    @Provides
    public DataView providePresenter() {
        return new ReleaseLessonPresenter(activity,"");
    }
}
