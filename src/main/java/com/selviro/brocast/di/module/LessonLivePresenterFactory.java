/*
 * Turns LessonLiveModule.provideLessonLivePresenter into a Factory of LessonLiveView. The
 * constructor asserts a non-null module, and get() builds a presenter through it on each call and
 * refuses null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.lesson.live.LessonLiveView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonLivePresenterFactory implements Factory<LessonLiveView> {
  private final LessonLiveModule module;

  public LessonLivePresenterFactory(LessonLiveModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LessonLiveView get() {  
    return Preconditions.checkNotNull(
        module.provideLessonLivePresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LessonLiveView> create(LessonLiveModule module) {  
    return new LessonLivePresenterFactory(module);
  }
}
