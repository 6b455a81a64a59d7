/*
 * Dagger factory for the BasePresenter: get() calls provide(), which has HomeModule create a new
 * HomePresenter on each call and throws NullPointerException if the module returns null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.BasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePresenterFactory implements Factory<BasePresenter> {
  private final HomeModule module;

  /**
   * The null check runs only when Java assertions are enabled.
   */
  public HomePresenterFactory(HomeModule module) {assert module != null;
    this.module = module;
  }

  @Override public BasePresenter get() {
    return provide();
  }

  public BasePresenter provide() {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a " +
        "non-@Nullable @Provides method");
  }

  public static Factory<BasePresenter> create(HomeModule module) {
    return new HomePresenterFactory(module);
  }
}
