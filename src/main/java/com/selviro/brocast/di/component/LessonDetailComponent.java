/*
 * Dagger component in ActivityScope that injects a LessonDetailActivity, taking all of its
 * bindings from LessonDetailModule and none from other components.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.LessonDetailModule;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LessonDetailModule.class)
public interface LessonDetailComponent {
  void inject(LessonDetailActivity lessonDetailActivity);
}
