/*
 * Forwards get() to MineIntroductionModule.provideViewPagerAdapter, giving a Factory of
 * ViewPagerAdapter. The activity's fragment manager is read at the moment of each get(), not when
 * the factory is made.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineIntroductionAdapterFactory implements Factory<ViewPagerAdapter> {
  private final MineIntroductionModule module;

  public MineIntroductionAdapterFactory(MineIntroductionModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewPagerAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideViewPagerAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPagerAdapter> create(MineIntroductionModule module) {  
    return new MineIntroductionAdapterFactory(module);
  }
}
