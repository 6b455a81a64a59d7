/*
 * Exposes MineMainModule.provideMainPresenter as a Factory of DataView. It stores only the module,
 * and get() delegates to it each time, throwing NullPointerException with Dagger's message on a
 * null result.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.DataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineMainPresenterFactory implements Factory<DataView> {
  private final MineMainModule module;

  public MineMainPresenterFactory(MineMainModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DataView get() {  
    return Preconditions.checkNotNull(
        module.provideMainPresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataView> create(MineMainModule module) {  
    return new MineMainPresenterFactory(module);
  }
}
