/*
 * Dagger factory for a BasePresenter: get() calls provide(), which asks FeedBackModule's
 * providePresenter each time and throws NullPointerException with the given message if it returns
 * null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.BasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProviderFactory implements Factory<BasePresenter> {
  private final FeedBackModule module;

  public PresenterProviderFactory(FeedBackModule module) {
    // The null check runs only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public BasePresenter get() {
    return provide();
  }

  public BasePresenter provide() {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a " +
        "non-@Nullable @Provides method");
  }

  public static Factory<BasePresenter> create(FeedBackModule module) {
    return new PresenterProviderFactory(module);
  }
}
