/*
 * Injects a FeedBackFAQActivity. A required FeedBackFAQModule feeds a factory whose output, typed
 * as DataView, is cached and handed to a members injector. inject() applies that injector to the
 * activity. One component instance creates the object at most once.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.module.FeedBackFAQModule;
import com.selviro.brocast.di.module.FeedBackFAQPresenterFactory;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.feedback.FeedBackFAQActivity;
import com.selviro.brocast.module.mine.feedback.FeedBackFAQActivityInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedBackFAQActivityComponentImpl implements FeedBackFAQComponent {
  private Provider<DataView> presenterProvider;

  private MembersInjector<FeedBackFAQActivity> injector;

  private FeedBackFAQActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck stores the first factory result so that every get() on this component shares a
    // single instance.
    this.presenterProvider =
        DoubleCheck.provider(
            FeedBackFAQPresenterFactory.create(builder.feedBackFAQModule));

    // This relies on presenterProvider being set in the previous step; if it were not, the
    // injector would capture null.
    this.injector = FeedBackFAQActivityInjector.create(presenterProvider);
  }

  @Override
  public void inject(FeedBackFAQActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private FeedBackFAQModule feedBackFAQModule;

    private Builder() {}

    public FeedBackFAQComponent build() {
      if (feedBackFAQModule == null) {
        // build() throws IllegalStateException until feedBackFAQModule(...) has supplied a module;
        // the setter itself rejects null with NullPointerException.
        throw new IllegalStateException(FeedBackFAQModule.class.getCanonicalName() + " must be set");
      }
      return new FeedBackFAQActivityComponentImpl(this);
    }

    public Builder feedBackFAQModule(FeedBackFAQModule feedBackFAQModule) {
      this.feedBackFAQModule = Preconditions.checkNotNull(feedBackFAQModule);
      return this;
    }
  }
}
