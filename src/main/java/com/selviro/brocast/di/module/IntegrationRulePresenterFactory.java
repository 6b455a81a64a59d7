/*
 * Wraps IntegrationRuleModule.provideRulePresenter as a Factory of BasePresenter. One instance
 * serves one module, and get() calls the module again each time and fails fast on null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.BasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationRulePresenterFactory implements Factory<BasePresenter> {
  private final IntegrationRuleModule module;

  public IntegrationRulePresenterFactory(IntegrationRuleModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BasePresenter get() {  
    return Preconditions.checkNotNull(
        module.provideRulePresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BasePresenter> create(IntegrationRuleModule module) {  
    return new IntegrationRulePresenterFactory(module);
  }
}
