/*
 * Turns IntegrationExchangeDetailModule into a Factory of BasePresenter. Every get() calls
 * provideExchangeDetailPresenter anew and throws NullPointerException rather than return null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.BasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationExchangeDetailFactory implements Factory<BasePresenter> {
  private final IntegrationExchangeDetailModule module;

  public IntegrationExchangeDetailFactory(IntegrationExchangeDetailModule module) {  
    // Checked only when assertions are enabled. Otherwise a null module shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BasePresenter get() {  
    return Preconditions.checkNotNull(
        module.provideExchangeDetailPresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BasePresenter> create(IntegrationExchangeDetailModule module) {  
    return new IntegrationExchangeDetailFactory(module);
  }
}
