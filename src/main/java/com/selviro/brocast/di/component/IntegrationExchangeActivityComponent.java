/*
 * Wires IntegrationExchangeActivity to a presenter produced from IntegrationExchangeModule through
 * IntegrationExchangeFactory. A component comes from builder(), integrationExchangeModule(...) and
 * build(), in that order. Construction calls initialize, which creates a caching provider and a
 * members injector bound to it. inject passes the activity to that injector.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.module.IntegrationExchangeFactory;
import com.selviro.brocast.di.module.IntegrationExchangeModule;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeActivity;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IntegrationExchangeActivityComponent implements IntegrationExchangeComponent {
  private Provider<DataView> presenterProvider;
  private MembersInjector<IntegrationExchangeActivity> membersInjector;

  private IntegrationExchangeActivityComponent(Builder builder) {
    // The assert only fires when JVM assertions are enabled; the sole caller, build, always passes
    // its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The factory is asked once; later lookups through this provider return that first presenter.
    this.presenterProvider =
        DoubleCheck.provider(IntegrationExchangeFactory.create(builder.module));

    this.membersInjector =
        IntegrationExchangeActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(IntegrationExchangeActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private IntegrationExchangeModule module;

    private Builder() {}

    public IntegrationExchangeComponent build() {
      // The module is checked here so that initialize never hands a null module to the factory;
      // the message is the module's canonical name plus " must be set".
      if (module == null) {
        throw new IllegalStateException(IntegrationExchangeModule.class.getCanonicalName()
            + " must be set");
      }
      return new IntegrationExchangeActivityComponent(this);
    }

    public Builder integrationExchangeModule(IntegrationExchangeModule module) {
      // Because null is refused here, module is either unset or non-null by the time build checks
      // it.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
