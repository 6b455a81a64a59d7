/*
 * Exposes LessonDetailModule.provideLessonDetailPresenter as a Factory of LessonDetailPresenter.
 * Each get() calls the module again and throws NullPointerException, with Dagger's non-@Nullable
 * message, rather than return null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonDetailPresenterFactory implements Factory<LessonDetailPresenter> {
  private final LessonDetailModule module;

  public LessonDetailPresenterFactory(LessonDetailModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LessonDetailPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideLessonDetailPresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LessonDetailPresenter> create(LessonDetailModule module) {  
    return new LessonDetailPresenterFactory(module);
  }
}
