/*
 * Adapts SearchModule.provideAdapter() to Dagger's Factory interface; the binding is typed as the
 * general BaseQuickAdapter, and each get() returns the new NewsMultiListAdapter the module builds.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAdapterFactory implements Factory<BaseQuickAdapter> {
  private final SearchModule module;

  public SearchAdapterFactory(SearchModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseQuickAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseQuickAdapter> create(SearchModule module) {
    return new SearchAdapterFactory(module);
  }
}
