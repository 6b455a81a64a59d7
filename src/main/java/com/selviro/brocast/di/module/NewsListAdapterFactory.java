/*
 * Exposes NewsListModule.provideAdapter as a Factory of BaseQuickAdapter. Each get() builds a
 * NewsMultiListAdapter from the fragment's current context and the category, and throws
 * NullPointerException if null comes back.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsListAdapterFactory implements Factory<BaseQuickAdapter> {
  private final NewsListModule module;

  public NewsListAdapterFactory(NewsListModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseQuickAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseQuickAdapter> create(NewsListModule module) {  
    return new NewsListAdapterFactory(module);
  }
}
