/*
 * Adapts SelectCategoryModule.providePresenter() to Dagger's Factory interface; each get()
 * delegates to the module, so the position given to that module reaches every presenter built
 * here.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.BasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCategoryPresenterFactory implements Factory<BasePresenter> {
  private final SelectCategoryModule module;

  public SelectCategoryPresenterFactory(SelectCategoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BasePresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BasePresenter> create(SelectCategoryModule module) {
    return new SelectCategoryPresenterFactory(module);
  }
}
