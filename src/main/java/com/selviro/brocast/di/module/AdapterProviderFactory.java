/*
 * Dagger factory for a ViewPagerAdapter: get() calls provide(), which asks FeedBackModule's
 * provideViewPagerAdapter each time and throws NullPointerException with the given message if it
 * returns null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterProviderFactory implements Factory<ViewPagerAdapter> {
  private final FeedBackModule module;

  /**
   * The null check runs only when Java assertions are enabled.
   */
  public AdapterProviderFactory(FeedBackModule module) {assert module != null;
    this.module = module;
  }

  @Override public ViewPagerAdapter get() {
    return provide();
  }

  public ViewPagerAdapter provide() {
    return Preconditions.checkNotNull(module.provideViewPagerAdapter(), "Cannot return null from " +
            "a non-@Nullable @Provides method");
  }

  public static Factory<ViewPagerAdapter> create(FeedBackModule module) {
    return new AdapterProviderFactory(module);
  }
}
