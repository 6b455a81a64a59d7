/*
 * Supplies IntegrationExchangeDetailActivity with a BasePresenter built from
 * IntegrationExchangeDetailModule by IntegrationExchangeDetailFactory. An instance is only
 * reachable through builder(), integrationExchangeDetailModule(...) and build(), which runs the
 * private constructor. initialize sets up the provider first and then the members injector that
 * reads from it. inject simply delegates to that injector.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.module.IntegrationExchangeDetailFactory;
import com.selviro.brocast.di.module.IntegrationExchangeDetailModule;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeDetailActivity;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IntegrationExchangeDetailActivityComponent implements IntegrationExchangeDetailComponent {
  private Provider<BasePresenter> presenterProvider;
  private MembersInjector<IntegrationExchangeDetailActivity> membersInjector;

  private IntegrationExchangeDetailActivityComponent(Builder builder) {
    // Active only with JVM assertions on; build is the only caller and always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The presenter is memoized by DoubleCheck, so one component instance yields one shared
    // BasePresenter.
    this.presenterProvider =
        DoubleCheck.provider(IntegrationExchangeDetailFactory.create(builder.module));

    // Created after the provider on purpose: the injector keeps the reference passed here, so
    // swapping the two steps would bind it to null.
    this.membersInjector =
        IntegrationExchangeDetailActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(IntegrationExchangeDetailActivity activity) {
    // Instances exist only after build has run initialize, so both the provider and the injector
    // are set whenever this is reached.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private IntegrationExchangeDetailModule module;

    private Builder() {}

    public IntegrationExchangeDetailComponent build() {
      // Throws IllegalStateException with the module's canonical name when the setter was never
      // called, before any factory sees the module.
      if (module == null) {
        throw new IllegalStateException(IntegrationExchangeDetailModule.class.getCanonicalName()
            + " must be set");
      }
      return new IntegrationExchangeDetailActivityComponent(this);
    }

    public Builder integrationExchangeDetailModule(IntegrationExchangeDetailModule module) {
      // Null is rejected by checkNotNull; calling again overwrites the stored module and returns
      // the same builder.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
