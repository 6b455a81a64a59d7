/*
 * Injects a FollowActivity with a presenter and a ViewPagerAdapter taken from a
 * FollowActivityModule. The Builder's only setter, activityModule(...), stores the module, and
 * build() rejects a missing one. The constructor wraps both module factories in caching providers
 * before building the members injector that inject() applies.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.di.module.FollowActivityAdapterFactory;
import com.selviro.brocast.di.module.FollowActivityModule;
import com.selviro.brocast.di.module.FollowActivityPresenterFactory;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.mine.follow.FollowActivity;
import com.selviro.brocast.module.mine.follow.FollowActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowActivityComponentImpl implements FollowComponent {
  private Provider<BasePresenter> presenterProvider;

  private Provider<ViewPagerAdapter> adapterProvider;

  private MembersInjector<FollowActivity> injector;

  private FollowActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck makes the presenter a single instance per component: the factory runs on the
    // first get() only.
    this.presenterProvider =
        DoubleCheck.provider(FollowActivityPresenterFactory.create(builder.followModule));

    // The adapter uses a separate cached provider from the same module.
    this.adapterProvider = DoubleCheck.provider(FollowActivityAdapterFactory.create(builder.followModule));

    // Both providers must be assigned before this line, or the injector would hold null.
    this.injector = FollowActivity_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(FollowActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private FollowActivityModule followModule;

    private Builder() {}

    public FollowComponent build() {
      // If activityModule(...) was never called, build() throws IllegalStateException naming
      // FollowActivityModule.
      if (followModule == null) {
        throw new IllegalStateException(FollowActivityModule.class.getCanonicalName() + " must be set");
      }
      return new FollowActivityComponentImpl(this);
    }

    /**
     * This setter takes a FollowActivityModule and fills followModule; checkNotNull rejects null
     * at once.
     */
    public Builder activityModule(FollowActivityModule followModule) {
      this.followModule = Preconditions.checkNotNull(followModule);
      return this;
    }
  }
}
