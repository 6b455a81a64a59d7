/*
 * Wraps IntegrationModule.provideAdapter as a Dagger Factory of BaseQuickAdapter. get() forwards
 * to the module on every call, so this class itself caches nothing and builds a new
 * IntegrationAdapter each time.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationAdapterFactory implements Factory<BaseQuickAdapter> {
  private final IntegrationModule module;

  public IntegrationAdapterFactory(IntegrationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseQuickAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseQuickAdapter> create(IntegrationModule module) {  
    return new IntegrationAdapterFactory(module);
  }
}
