/*
 * Implements LoginActivityComponent by injecting LoginActivity with a LoginPresenter built from
 * LoginModule by LoginPresenterFactory. Callers use builder(), module(...) and build(), in that
 * order. initialize first creates a caching presenter provider and then a members injector over
 * it, and inject hands each activity to that injector.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.module.LoginModule;
import com.selviro.brocast.di.module.LoginPresenterFactory;
import com.selviro.brocast.module.home.login.LoginActivity;
import com.selviro.brocast.module.home.login.LoginActivity_MembersInjector;
import com.selviro.brocast.module.home.login.LoginPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginActivityComponent2 implements LoginActivityComponent {
  private Provider<LoginPresenter> presenterProvider;
  private MembersInjector<LoginActivity> membersInjector;

  private LoginActivityComponent2(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first presenter, so repeated inject calls on one component share it.
    this.presenterProvider = DoubleCheck.provider(LoginPresenterFactory.create(builder.module));

    // Must follow the provider assignment, because the injector keeps the reference it is passed
    // here.
    this.membersInjector = LoginActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    membersInjector.injectMembers(loginActivity);
  }

  public static final class Builder {
    private LoginModule module;

    private Builder() {}

    public LoginActivityComponent build() {
      // Throws IllegalStateException with the module's canonical name when module(...) was never
      // called, so the factory never gets null.
      if (module == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      return new LoginActivityComponent2(this);
    }

    public Builder module(LoginModule module) {
      // checkNotNull refuses null; the builder is returned so the calls can be chained.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
