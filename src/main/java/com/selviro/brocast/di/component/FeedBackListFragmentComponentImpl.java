/*
 * Injects a FeedBackListFragment with a presenter and a FeedBackMultiListAdapter, both produced
 * from one FeedBackListModule. The Builder needs the module and an AppComponent before build()
 * succeeds. initialize wraps the presenter and adapter factories in caching providers and passes
 * both to a members injector, which inject() runs on each fragment given to it. Each provider
 * creates its object on the first get() and returns that object afterwards.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.adapter.FeedBackMultiListAdapter;
import com.selviro.brocast.di.module.FeedBackListAdapterFactory;
import com.selviro.brocast.di.module.FeedBackListModule;
import com.selviro.brocast.di.module.FeedBackListPresenterFactory;
import com.selviro.brocast.module.mine.feedback.FeedBackListFragment;
import com.selviro.brocast.module.mine.feedback.FeedBackListFragmentInjector;
import com.selviro.brocast.module.mine.feedback.FeedBackPresenterContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedBackListFragmentComponentImpl implements FeedBackListComponent {
  private Provider<FeedBackPresenterContract> presenterProvider;

  private Provider<FeedBackMultiListAdapter> adapterProvider;

  private MembersInjector<FeedBackListFragment> injector;

  private FeedBackListFragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The presenter is cached once per component instance, so fragments injected by the same
    // component see one presenter instance from this provider.
    this.presenterProvider = DoubleCheck.provider(
            FeedBackListPresenterFactory.create(builder.feedBackListModule));

    // The adapter provider is cached independently, so creating the presenter does not create the
    // adapter.
    this.adapterProvider = DoubleCheck.provider(
            FeedBackListAdapterFactory.create(builder.feedBackListModule));

    // The two providers above must be assigned first, because this call captures them as they are
    // now.
    this.injector = FeedBackListFragmentInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(FeedBackListFragment feedBackListFragment) {
    injector.injectMembers(feedBackListFragment);
  }

  public static final class Builder {
    private FeedBackListModule feedBackListModule;

    private AppComponent appComponent;

    private Builder() {}

    public FeedBackListComponent build() {
      // Either missing dependency stops build() with IllegalStateException naming that type. The
      // module is checked first, so if both are absent the message names FeedBackListModule.
      if (feedBackListModule == null) {
        throw new IllegalStateException(FeedBackListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FeedBackListFragmentComponentImpl(this);
    }

    public Builder feedBackListModule(FeedBackListModule feedBackListModule) {
      // checkNotNull throws NullPointerException on null, so a null argument fails here rather
      // than in build().
      this.feedBackListModule = Preconditions.checkNotNull(feedBackListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
