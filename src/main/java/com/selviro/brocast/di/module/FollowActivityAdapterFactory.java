/*
 * Dagger factory for the ViewPagerAdapter: get() calls provide(), which has FollowActivityModule
 * build a new adapter on each call and throws NullPointerException if the module returns null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowActivityAdapterFactory implements Factory<ViewPagerAdapter> {
  private final FollowActivityModule module;

  /**
   * The null check runs only when Java assertions are enabled.
   */
  public FollowActivityAdapterFactory(FollowActivityModule module) {assert module != null;
    this.module = module;
  }

  @Override public ViewPagerAdapter get() {
    return provide();
  }

  public ViewPagerAdapter provide() {
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a " +
        "non-@Nullable @Provides method");
  }

  public static Factory<ViewPagerAdapter> create(FollowActivityModule module) {
    return new FollowActivityAdapterFactory(module);
  }
}
