/*
 * Injects an IntegrationActivity with an object typed DataView and a BaseQuickAdapter, both
 * created by factories over one IntegrationModule. The Builder requires the module before build().
 * initialize caches each factory behind its own provider and gives both to a members injector,
 * which inject() applies to the activity.
 */
package com.selviro.brocast.di.component;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.selviro.brocast.di.module.IntegrationAdapterFactory;
import com.selviro.brocast.di.module.IntegrationModule;
import com.selviro.brocast.di.module.IntegrationPresenterFactory;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.mall.main.IntegrationActivity;
import com.selviro.brocast.module.mine.mall.main.IntegrationActivityInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegrationActivityComponentImpl implements IntegrationComponent {
  private Provider<DataView> presenterProvider;

  private Provider<BaseQuickAdapter> adapterProvider;

  private MembersInjector<IntegrationActivity> injector;

  private IntegrationActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The provider is cached per component: the first get() creates the presenter, and every later
    // get() returns it.
    this.presenterProvider =
        DoubleCheck.provider(IntegrationPresenterFactory.create(builder.integrationModule));

    // The adapter has a separate cache, so it is created only when first requested.
    this.adapterProvider = DoubleCheck.provider(IntegrationAdapterFactory.create(builder.integrationModule));

    // Both providers above must be set before this call, or null would be passed in.
    this.injector = IntegrationActivityInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(IntegrationActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private IntegrationModule integrationModule;

    private Builder() {}

    public IntegrationComponent build() {
      // build() throws IllegalStateException when integrationModule(...) was skipped; the setter
      // itself rejects null with NullPointerException.
      if (integrationModule == null) {
        throw new IllegalStateException(
            IntegrationModule.class.getCanonicalName() + " must be set");
      }
      return new IntegrationActivityComponentImpl(this);
    }

    public Builder integrationModule(IntegrationModule integrationModule) {
      this.integrationModule = Preconditions.checkNotNull(integrationModule);
      return this;
    }
  }
}
