/*
 * Declares an activity-scoped component that uses only LessonOnDemandModule to supply the injected
 * members of a LessonOnDemandActivity through inject().
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.LessonOnDemandModule;
import com.selviro.brocast.module.lesson.onDemand.LessonOnDemandActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LessonOnDemandModule.class)
public interface LessonOnDemandActivityComponent {

    void inject(LessonOnDemandActivity lessonOnDemandActivity);
}
