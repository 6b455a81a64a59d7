/*
 * Declares an activity-scoped component, configured by LessonLiveModule alone, that fills a
 * LessonLiveActivity's injected members through inject().
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.LessonLiveModule;
import com.selviro.brocast.module.lesson.live.LessonLiveActivity;

import dagger.Component;

/**
 * 直播教室页面依赖注入
 */
@ActivityScope
@Component(modules = LessonLiveModule.class)
public interface LessonLiveActivityComponent {

    void inject(LessonLiveActivity lessonLiveActivity);
}
