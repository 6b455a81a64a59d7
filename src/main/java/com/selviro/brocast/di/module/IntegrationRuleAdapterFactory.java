/*
 * Exposes IntegrationRuleModule.provideAdapter as a Factory of BaseQuickAdapter. create() and the
 * constructor are equivalent ways to wrap a module, and get() never returns null.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationRuleAdapterFactory implements Factory<BaseQuickAdapter> {
  private final IntegrationRuleModule module;

  /**
   * Enforced only when assertions are enabled; otherwise a null module fails inside get().
   */
  public IntegrationRuleAdapterFactory(IntegrationRuleModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseQuickAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseQuickAdapter> create(IntegrationRuleModule module) {  
    return new IntegrationRuleAdapterFactory(module);
  }
}
