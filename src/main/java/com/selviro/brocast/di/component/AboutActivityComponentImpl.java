/*
 * Wires up an AboutActivity. The Builder collects a required AboutModule, and the constructor
 * turns it into a cached presenter provider. That provider goes to a members injector, which
 * inject() runs on the activity. The presenter is created at most once per component instance.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.module.AboutModule;
import com.selviro.brocast.di.module.AboutPresenterFactory;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.mine.main.AboutActivity;
import com.selviro.brocast.module.mine.main.AboutActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutActivityComponentImpl implements AboutActivityComponent {
  private Provider<BasePresenter> presenterProvider;

  private MembersInjector<AboutActivity> injector;

  private AboutActivityComponentImpl(Builder builder) {
    // The assert only runs when assertions are enabled; otherwise a null builder would surface as
    // a NullPointerException inside initialize.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck runs the factory on the first get() only and returns that same presenter on
    // every later get() from this component.
    this.presenterProvider =
        DoubleCheck.provider(AboutPresenterFactory.create(builder.aboutModule));

    // This must come after presenterProvider is assigned; swapping the two lines would hand the
    // injector a null provider.
    this.injector = AboutActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(AboutActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private AboutModule aboutModule;

    private Builder() {}

    public AboutActivityComponent build() {
      // build() refuses to continue until aboutModule(...) has been called, because the presenter
      // factory needs the module.
      if (aboutModule == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      return new AboutActivityComponentImpl(this);
    }

    public Builder aboutModule(AboutModule aboutModule) {
      // checkNotNull throws NullPointerException at once on null, so a bad argument is reported
      // here rather than at build().
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }
  }
}
