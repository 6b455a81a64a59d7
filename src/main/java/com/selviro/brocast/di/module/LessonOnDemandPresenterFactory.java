/*
 * Wraps LessonOnDemandModule.provideOnDemandPresenter as a Factory of LessonLiveView. get() calls
 * the module each time and throws NullPointerException instead of returning null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.lesson.live.LessonLiveView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonOnDemandPresenterFactory implements Factory<LessonLiveView> {
  private final LessonOnDemandModule module;

  public LessonOnDemandPresenterFactory(LessonOnDemandModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LessonLiveView get() {  
    return Preconditions.checkNotNull(
        module.provideOnDemandPresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LessonLiveView> create(LessonOnDemandModule module) {  
    return new LessonOnDemandPresenterFactory(module);
  }
}
