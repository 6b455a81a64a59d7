/*
 * Gives IntegrationModule.provideIntegrationPresenter the shape of a Factory of DataView. The
 * factory keeps only the module reference, so each get() returns whatever the module builds on
 * that call, checked against null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.DataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationPresenterFactory implements Factory<DataView> {
  private final IntegrationModule module;

  public IntegrationPresenterFactory(IntegrationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DataView get() {  
    return Preconditions.checkNotNull(
        module.provideIntegrationPresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataView> create(IntegrationModule module) {  
    return new IntegrationPresenterFactory(module);
  }
}
