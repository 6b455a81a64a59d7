/*
 * Turns IntegrationRecordModule.provideAdapter into a Factory of BaseQuickAdapter. It stores the
 * module passed to the constructor or to create(). Each get() builds a new
 * IntegrationRecordAdapter through that module and throws NullPointerException if null comes back.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationRecordAdapterFactory implements Factory<BaseQuickAdapter> {
  private final IntegrationRecordModule module;

  public IntegrationRecordAdapterFactory(IntegrationRecordModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseQuickAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseQuickAdapter> create(IntegrationRecordModule module) {  
    return new IntegrationRecordAdapterFactory(module);
  }
}
