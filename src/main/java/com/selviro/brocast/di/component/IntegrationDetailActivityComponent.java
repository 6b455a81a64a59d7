/*
 * Builds a component that injects IntegrationDetailActivity with a presenter made from
 * IntegrationDetailModule by IntegrationDetailFactory. Callers go through builder(), then
 * integrationDetailModule(...), then build(). The private constructor runs initialize, which wraps
 * the factory in a caching provider and binds a members injector to it. inject later hands each
 * activity to that injector.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.module.IntegrationDetailFactory;
import com.selviro.brocast.di.module.IntegrationDetailModule;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.mall.detail.IntegrationDetailActivity;
import com.selviro.brocast.module.mine.mall.detail.IntegrationDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IntegrationDetailActivityComponent implements IntegrationDetailComponent {
  private Provider<DataView> presenterProvider;
  private MembersInjector<IntegrationDetailActivity> membersInjector;

  private IntegrationDetailActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first value it gets, so every inject call on this component receives
    // the same presenter instance.
    this.presenterProvider =
        DoubleCheck.provider(IntegrationDetailFactory.create(builder.module));

    // This must run after presenterProvider is assigned, because the injector is created around
    // the provider reference it is given at this moment.
    this.membersInjector =
        IntegrationDetailActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(IntegrationDetailActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private IntegrationDetailModule module;

    private Builder() {}

    public IntegrationDetailComponent build() {
      // Without a module the factory above would be created from null, so build stops here with an
      // IllegalStateException naming the module class.
      if (module == null) {
        throw new IllegalStateException(IntegrationDetailModule.class.getCanonicalName()
            + " must be set");
      }
      return new IntegrationDetailActivityComponent(this);
    }

    public Builder integrationDetailModule(IntegrationDetailModule module) {
      // checkNotNull rejects null at once; a second call replaces the earlier module, and the
      // builder is returned for chaining.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
