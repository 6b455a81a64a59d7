package com.selviro.brocast.di.module;

import com.selviro.brocast.module.home.userInfo.IUserInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for UserInfoModule's IUserInfoPresenter binding; it delegates to the module on
 * every call.
 */
public final class UserInfoPresenterFactory implements Factory<IUserInfoPresenter> {
  private final UserInfoModule module;

  public UserInfoPresenterFactory(UserInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IUserInfoPresenter get() {
    // A null return causes NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUserInfoPresenter> create(UserInfoModule module) {
    return new UserInfoPresenterFactory(module);
  }
}
