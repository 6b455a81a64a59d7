/*
 * Exposes IntegrationDetailModule.provideDetailPresenter as a Factory of DataView. If the module
 * ever returns null, get() throws NullPointerException with the given message instead of passing
 * the null on.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.DataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationDetailFactory implements Factory<DataView> {
  private final IntegrationDetailModule module;

  public IntegrationDetailFactory(IntegrationDetailModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DataView get() {  
    return Preconditions.checkNotNull(
        module.provideDetailPresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataView> create(IntegrationDetailModule module) {  
    return new IntegrationDetailFactory(module);
  }
}
