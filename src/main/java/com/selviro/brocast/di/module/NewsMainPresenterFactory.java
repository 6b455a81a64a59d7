/*
 * Adapts NewsMainModule.providePresenter() to Dagger's Factory interface, returning a new
 * NewsMainPresenter typed as BasePresenter from each get(); a null result throws a
 * NullPointerException with the message below.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.BasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsMainPresenterFactory implements Factory<BasePresenter> {
  private final NewsMainModule module;

  public NewsMainPresenterFactory(NewsMainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BasePresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BasePresenter> create(NewsMainModule module) {
    return new NewsMainPresenterFactory(module);
  }
}
