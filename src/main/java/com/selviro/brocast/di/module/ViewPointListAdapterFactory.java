/*
 * Adapts ViewPointListModule.provideAdapter() to Dagger's Factory interface; get() caches nothing
 * and returns, typed as BaseQuickAdapter, a new ViewPointMultiListAdapter made from the fragment's
 * Context.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPointListAdapterFactory implements Factory<BaseQuickAdapter> {
  private final ViewPointListModule module;

  public ViewPointListAdapterFactory(ViewPointListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseQuickAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseQuickAdapter> create(ViewPointListModule module) {
    return new ViewPointListAdapterFactory(module);
  }
}
