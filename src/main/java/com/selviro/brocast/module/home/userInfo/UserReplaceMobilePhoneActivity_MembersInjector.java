/*
 * Injects a UserReplaceMobilePhoneActivity by handing it and the ReplaceMobilePhonePresenter
 * provider to the shared BaseActivity injector; create is the factory for this injector.
 */
package com.selviro.brocast.module.home.userInfo;

import dagger.MembersInjector;
import com.selviro.brocast.module.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class UserReplaceMobilePhoneActivity_MembersInjector implements MembersInjector<UserReplaceMobilePhoneActivity> {
  private final Provider<ReplaceMobilePhonePresenter> presenterProvider;

  public UserReplaceMobilePhoneActivity_MembersInjector(Provider<ReplaceMobilePhonePresenter> presenterProvider) {  
     // Checked only when assertions are enabled; otherwise a null provider is stored as is.
     assert presenterProvider != null;
     this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserReplaceMobilePhoneActivity> create(Provider<ReplaceMobilePhonePresenter> presenterProvider) {  
      return new UserReplaceMobilePhoneActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserReplaceMobilePhoneActivity instance) {  
    // A null activity fails with a NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectActivityWith(instance, presenterProvider);
  }
}
