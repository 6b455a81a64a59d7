/*
 * Adapts ActivityModule's provideActivity() to Dagger's Factory interface, so each get() reads the
 * activity straight from the module.
 */
package com.selviro.brocast.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // holds a null activity.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityFactory(module);
  }
}
