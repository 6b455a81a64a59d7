/*
 * Injects a FeedBackActivity with a presenter and a ViewPagerAdapter, both drawn from one
 * FeedBackModule. The Builder must receive the module before build(). initialize wraps both module
 * factories in caching providers and passes the pair to a members injector, which inject() runs on
 * the activity. Each provider returns the same object on every get() after the first.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.di.module.AdapterProviderFactory;
import com.selviro.brocast.di.module.FeedBackModule;
import com.selviro.brocast.di.module.PresenterProviderFactory;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.mine.feedback.FeedBackActivity;
import com.selviro.brocast.module.mine.feedback.FeedBackActivityInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedBackActivityComponentImpl implements FeedBackComponent {
  private Provider<BasePresenter> presenterProvider;

  private Provider<ViewPagerAdapter> adapterProvider;

  private MembersInjector<FeedBackActivity> injector;

  private FeedBackActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The presenter is cached per component instance; a new component is needed to get a fresh
    // presenter.
    this.presenterProvider =
        DoubleCheck.provider(PresenterProviderFactory.create(builder.feedBackModule));

    // The adapter has its own cache, separate from the presenter's, and its factory runs at most
    // once.
    this.adapterProvider = DoubleCheck.provider(AdapterProviderFactory.create(builder.feedBackModule));

    // Both providers must already be assigned here, or the injector would be handed null.
    this.injector = FeedBackActivityInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(FeedBackActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private FeedBackModule feedBackModule;

    private Builder() {}

    public FeedBackComponent build() {
      if (feedBackModule == null) {
        // Throws IllegalStateException when feedBackModule(...) was skipped, since both factories
        // need the module.
        throw new IllegalStateException(FeedBackModule.class.getCanonicalName() + " must be set");
      }
      return new FeedBackActivityComponentImpl(this);
    }

    public Builder feedBackModule(FeedBackModule feedBackModule) {
      this.feedBackModule = Preconditions.checkNotNull(feedBackModule);
      return this;
    }
  }
}
