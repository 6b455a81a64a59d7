/*
 * Adapts UserReplaceMobilePhoneModule.providePresenter() to Dagger's Factory interface; each get()
 * asks the module anew, so the mobile and code strings held by that module reach every presenter
 * returned here.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.home.userInfo.ReplaceMobilePhonePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserReplaceMobilePhonePresenterFactory implements Factory<ReplaceMobilePhonePresenter> {
  private final UserReplaceMobilePhoneModule module;

  public UserReplaceMobilePhonePresenterFactory(UserReplaceMobilePhoneModule module) {
    // Checked only when Java assertions are enabled; without them a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ReplaceMobilePhonePresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReplaceMobilePhonePresenter> create(UserReplaceMobilePhoneModule module) {
    return new UserReplaceMobilePhonePresenterFactory(module);
  }
}
