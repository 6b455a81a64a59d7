/*
 * Makes UserInfoModule's presenter injectable through Dagger's Factory interface; because the
 * factory stores no presenter, every get() yields a new UserInfoPresenter2 seen as
 * UserInfoPresenter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.home.userInfo.UserInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for UserInfoModule's UserInfoPresenter binding; it delegates to the module on
 * every call.
 */
public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
  private final UserInfoModule module;

  public UserInfoPresenterFactory(UserInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserInfoPresenter get() {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoPresenter> create(UserInfoModule module) {
    return new UserInfoPresenterFactory(module);
  }
}
