/*
 * Wraps MineIntroductionModule.provideIntroductionPresenter as a Factory of DataView. Each get()
 * asks the module for a new MinePresenter and throws NullPointerException rather than pass on
 * null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.DataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineIntroductionPresenterFactory implements Factory<DataView> {
  private final MineIntroductionModule module;

  public MineIntroductionPresenterFactory(MineIntroductionModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DataView get() {  
    return Preconditions.checkNotNull(
        module.provideIntroductionPresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataView> create(MineIntroductionModule module) {  
    return new MineIntroductionPresenterFactory(module);
  }
}
