/*
 * Adapts IntegrationRecordModule.provideRecordPresenter to Dagger's Factory of BasePresenter.
 * get() delegates on every call and guards the result with Preconditions.checkNotNull.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.BasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationRecordPresenterFactory implements Factory<BasePresenter> {
  private final IntegrationRecordModule module;

  public IntegrationRecordPresenterFactory(IntegrationRecordModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BasePresenter get() {  
    // checkNotNull returns its argument unchanged when it is non-null, so the presenter reaches
    // the caller exactly as the module built it.
    return Preconditions.checkNotNull(
        module.provideRecordPresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BasePresenter> create(IntegrationRecordModule module) {  
    return new IntegrationRecordPresenterFactory(module);
  }
}
