/*
 * Adapts ReleaseArticleModule.providePresenter() to Dagger's Factory interface; its only state is
 * the module reference, so each get() defers entirely to the module and returns its new presenter
 * as DataView.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.DataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReleaseArticlePresenterFactory implements Factory<DataView> {
  private final ReleaseArticleModule module;

  public ReleaseArticlePresenterFactory(ReleaseArticleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DataView get() {
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataView> create(ReleaseArticleModule module) {
    return new ReleaseArticlePresenterFactory(module);
  }
}
