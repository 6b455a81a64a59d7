/*
 * Exposes LoginModule.provideLoginPresenter as a Factory of LoginPresenter. create() wraps a
 * module, and get() returns each new presenter or throws NullPointerException if the module gave
 * null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.home.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final LoginModule module;

  public LoginPresenterFactory(LoginModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginPresenter> create(LoginModule module) {  
    return new LoginPresenterFactory(module);
  }
}
