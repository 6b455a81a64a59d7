/*
 * Declares an activity-scoped component, configured only by ReleaseLessonModule, whose single
 * inject() method fills a ReleaseLessonActivity's injected members.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.ReleaseLessonModule;
import com.selviro.brocast.module.mine.releaseLesson.ReleaseLessonActivity;

import dagger.Component;

/**
 * 发布课程页面依赖注入
 */
@ActivityScope
@Component(modules = ReleaseLessonModule.class)
public interface ReleaseLessonActivityComponent {

    void inject(ReleaseLessonActivity releaseLessonActivity);
}
