/*
 * Dagger factory for the BaseQuickAdapter from FollowAndFansModule: get() calls provide(), which
 * has the module build a new adapter on every call and throws NullPointerException if the module
 * returns null.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<BaseQuickAdapter> {
  private final FollowAndFansModule module;

  /**
   * The null check runs only when Java assertions are enabled.
   */
  public AdapterFactory(FollowAndFansModule module) {assert module != null;
    this.module = module;
  }

  @Override public BaseQuickAdapter get() {
    return provide();
  }

  public BaseQuickAdapter provide() {
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a " +
        "non-@Nullable @Provides method");
  }

  public static Factory<BaseQuickAdapter> create(FollowAndFansModule module) {
    return new AdapterFactory(module);
  }
}
