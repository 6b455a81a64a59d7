/*
 * Injects a HomeActivity. A required HomeModule feeds a presenter factory whose result is cached
 * per component and passed through a members injector when inject() is called.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.module.HomeModule;
import com.selviro.brocast.di.module.HomePresenterFactory;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.home.HomeActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityComponentImpl implements HomeComponent {
  private Provider<BasePresenter> presenterProvider;

  private MembersInjector<HomeActivity> injector;

  private HomeActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck runs the factory on the first get() only, so later get() calls on this component
    // return the same presenter.
    this.presenterProvider = DoubleCheck.provider(HomePresenterFactory.create(builder.homeModule));

    // This is placed after presenterProvider is set, because the injector keeps the provider it
    // receives here.
    this.injector = HomeActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HomeActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private Builder() {}

    public HomeComponent build() {
      // build() throws IllegalStateException if homeModule(...) was not called.
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      return new HomeActivityComponentImpl(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }
  }
}
