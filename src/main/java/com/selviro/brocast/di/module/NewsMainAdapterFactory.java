/*
 * Adapts NewsMainModule.provideViewPagerAdapter() to Dagger's Factory interface; get() does not
 * cache, so every call builds a new ViewPagerAdapter over the fragment's child FragmentManager.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsMainAdapterFactory implements Factory<ViewPagerAdapter> {
  private final NewsMainModule module;

  public NewsMainAdapterFactory(NewsMainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewPagerAdapter get() {
    return Preconditions.checkNotNull(
        module.provideViewPagerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPagerAdapter> create(NewsMainModule module) {
    return new NewsMainAdapterFactory(module);
  }
}
