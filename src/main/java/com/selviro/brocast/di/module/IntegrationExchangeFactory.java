/*
 * Forwards each get() to IntegrationExchangeModule.provideExchangePresenter, giving a Factory of
 * DataView that never returns null. On a null result it throws instead, with Dagger's message for
 * non-@Nullable provides methods.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.DataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationExchangeFactory implements Factory<DataView> {
  private final IntegrationExchangeModule module;

  public IntegrationExchangeFactory(IntegrationExchangeModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DataView get() {  
    return Preconditions.checkNotNull(
        module.provideExchangePresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataView> create(IntegrationExchangeModule module) {  
    return new IntegrationExchangeFactory(module);
  }
}
