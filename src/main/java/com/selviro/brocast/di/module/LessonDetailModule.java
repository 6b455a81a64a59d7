/*
 * Pairs a LessonDetailActivity and the extra string into a LessonDetailPresenterImpl. It binds the
 * result under the LessonDetailPresenter interface, so injection sites depend on the interface
 * only.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailActivity;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailPresenter;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailPresenterImpl;

import dagger.Module;
import dagger.Provides;

/**
 * @das 课程详情依赖注入module
 */
@Module
public class LessonDetailModule {
    private final LessonDetailActivity activity;
    /**
     * Forwarded untouched as the presenter's second argument; nothing here checks it for null.
     */
    private final String extra;

    public LessonDetailModule(LessonDetailActivity activity, String extra) {
        this.extra = extra;
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    public LessonDetailPresenter provideLessonDetailPresenter() {
        return new LessonDetailPresenterImpl(activity,extra);
    }

}
