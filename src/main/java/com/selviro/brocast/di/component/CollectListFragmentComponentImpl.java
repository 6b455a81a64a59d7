/*
 * Implements CollectListFragmentComponent. The Builder takes a required CollectListModule, and
 * initialize derives a cached presenter provider from it. That provider is passed to a members
 * injector, which inject() runs on each fragment it receives. The setter is named
 * collectListModule but stores into the field collectModule.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.module.CollectListModule;
import com.selviro.brocast.di.module.CollectListPresenterFactory;
import com.selviro.brocast.module.mine.collect.CollectListContract;
import com.selviro.brocast.module.mine.collect.CollectListFragment;
import com.selviro.brocast.module.mine.collect.CollectListFragmentInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollectListFragmentComponentImpl implements CollectListFragmentComponent {
  private Provider<CollectListContract> presenterProvider;

  private MembersInjector<CollectListFragment> injector;

  private CollectListFragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck creates the presenter on the first get() and reuses it for every later get() on
    // this component instance.
    this.presenterProvider =
        DoubleCheck.provider(CollectListPresenterFactory.create(builder.collectModule));

    // This depends on the assignment above; reversing the two would give the injector a null
    // provider.
    this.injector = CollectListFragmentInjector.create(presenterProvider);
  }

  @Override
  public void inject(CollectListFragment collectListFragment) {
    injector.injectMembers(collectListFragment);
  }

  public static final class Builder {
    private CollectListModule collectModule;

    private Builder() {}

    public CollectListFragmentComponent build() {
      // Throws IllegalStateException if collectListModule(...) was never called, since the
      // presenter factory cannot be built without the module.
      if (collectModule == null) {
        throw new IllegalStateException(CollectListModule.class.getCanonicalName() + " must be set");
      }
      return new CollectListFragmentComponentImpl(this);
    }

    public Builder collectListModule(CollectListModule collectModule) {
      this.collectModule = Preconditions.checkNotNull(collectModule);
      return this;
    }
  }
}
