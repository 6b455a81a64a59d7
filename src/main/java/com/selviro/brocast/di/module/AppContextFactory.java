/*
 * Adapts AppModule.provideContext() to Dagger's Factory interface, so each get() returns the
 * application object the module holds, typed as a Context.
 */
package com.selviro.brocast.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppContextFactory(AppModule module) {
    // The assert runs only when Java assertions are enabled; otherwise a null module shows up
    // later as a NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppContextFactory(module);
  }
}
