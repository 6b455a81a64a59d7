/*
 * Injects IntegrationRecordActivity with two values, a BasePresenter and a BaseQuickAdapter, both
 * built from the single IntegrationRecordModule. builder() and integrationRecordModule(...) must
 * come before build(), which runs initialize through the private constructor. initialize creates
 * one caching provider per value and one members injector that takes both. inject hands each
 * activity to that injector.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.module.IntegrationRecordAdapterFactory;
import com.selviro.brocast.di.module.IntegrationRecordModule;
import com.selviro.brocast.di.module.IntegrationRecordPresenterFactory;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.mine.mall.record.IntegrationRecordActivity;
import com.selviro.brocast.module.mine.mall.record.IntegrationRecordMembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IntegrationRecordActivityComponent implements IntegrationRecordComponent {
  private Provider<BasePresenter> presenterProvider;
  private Provider<BaseQuickAdapter> adapterProvider;
  private MembersInjector<IntegrationRecordActivity> membersInjector;

  private IntegrationRecordActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first presenter it gets, so all injections through this component
    // share it.
    this.presenterProvider =
        DoubleCheck.provider(IntegrationRecordPresenterFactory.create(builder.module));

    // The adapter has its own DoubleCheck, so presenter and adapter are each created once per
    // component, independently of each other.
    this.adapterProvider =
        DoubleCheck.provider(IntegrationRecordAdapterFactory.create(builder.module));

    // Both providers must be assigned first, since the injector captures the references given
    // here; they are passed presenter first, then adapter.
    this.membersInjector =
        IntegrationRecordMembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(IntegrationRecordActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private IntegrationRecordModule module;

    private Builder() {}

    public IntegrationRecordComponent build() {
      // A missing module would reach both factories as null, so build fails here with an
      // IllegalStateException naming the module class.
      if (module == null) {
        throw new IllegalStateException(IntegrationRecordModule.class.getCanonicalName()
            + " must be set");
      }
      return new IntegrationRecordActivityComponent(this);
    }

    public Builder integrationRecordModule(IntegrationRecordModule module) {
      // checkNotNull refuses null; a later call replaces the module and the builder is returned
      // for chaining.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
