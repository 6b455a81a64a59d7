/*
 * Injects a FollowAndFansFragment with an object typed MessageView and a BaseQuickAdapter, both
 * built by factories over one FollowAndFansModule. The Builder needs the module and an
 * AppComponent before build() returns. initialize wraps both factories in caching providers and
 * hands them to a members injector, which inject() runs on each fragment. Within one component
 * instance each factory produces its object at most once.
 */
package com.selviro.brocast.di.component;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.selviro.brocast.di.module.AdapterFactory;
import com.selviro.brocast.di.module.FollowAndFansModule;
import com.selviro.brocast.di.module.FollowAndFansPresenterFactory;
import com.selviro.brocast.module.base.MessageView;
import com.selviro.brocast.module.mine.follow.FollowAndFansFragment;
import com.selviro.brocast.module.mine.follow.FollowAndFansFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowAndFansFragmentComponentImpl implements FollowAndFansComponent {
  private Provider<MessageView> presenterProvider;

  private Provider<BaseQuickAdapter> adapterProvider;

  private MembersInjector<FollowAndFansFragment> injector;

  private FollowAndFansFragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The presenter field is typed MessageView; the cached instance is returned by every get() on
    // this component.
    this.presenterProvider =
        DoubleCheck.provider(FollowAndFansPresenterFactory.create(builder.followAndFansModule));

    // AdapterFactory takes the same module, and its adapter is cached independently of the
    // presenter.
    this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(builder.followAndFansModule));

    // This must follow both provider assignments so the injector receives non-null providers.
    this.injector = FollowAndFansFragment_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(FollowAndFansFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private FollowAndFansModule followAndFansModule;

    private AppComponent appComponent;

    private Builder() {}

    public FollowAndFansComponent build() {
      // The module is checked before the AppComponent, so if both are missing the message names
      // FollowAndFansModule.
      if (followAndFansModule == null) {
        throw new IllegalStateException(
            FollowAndFansModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FollowAndFansFragmentComponentImpl(this);
    }

    public Builder followAndFansModule(FollowAndFansModule followAndFansModule) {
      // Null fails immediately with NullPointerException instead of at build().
      this.followAndFansModule = Preconditions.checkNotNull(followAndFansModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
