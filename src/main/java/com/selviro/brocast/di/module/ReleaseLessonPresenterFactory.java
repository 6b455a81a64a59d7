/*
 * Adapts ReleaseLessonModule.providePresenter() to Dagger's Factory interface; each get() asks the
 * module again, so the factory itself shares no presenter between calls.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.DataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReleaseLessonPresenterFactory implements Factory<DataView> {
  private final ReleaseLessonModule module;

  public ReleaseLessonPresenterFactory(ReleaseLessonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DataView get() {
    // A null presenter becomes a NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataView> create(ReleaseLessonModule module) {
    return new ReleaseLessonPresenterFactory(module);
  }
}
