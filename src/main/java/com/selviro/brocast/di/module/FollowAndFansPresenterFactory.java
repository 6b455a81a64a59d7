/*
 * Dagger factory for the MessageView: get() calls provide(), which has FollowAndFansModule create
 * a new FollowAndFansPresenter on each call and throws NullPointerException if the module returns
 * null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.MessageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowAndFansPresenterFactory implements Factory<MessageView> {
  private final FollowAndFansModule module;

  /**
   * The null check runs only when Java assertions are enabled.
   */
  public FollowAndFansPresenterFactory(FollowAndFansModule module) {assert module != null;
    this.module = module;
  }

  @Override public MessageView get() {
    return provide();
  }

  public MessageView provide() {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a " +
        "non-@Nullable @Provides method");
  }

  public static Factory<MessageView> create(FollowAndFansModule module) {
    return new FollowAndFansPresenterFactory(module);
  }
}
