/*
 * Gives IntegrationRuleActivity a BasePresenter and a BaseQuickAdapter, both produced from one
 * IntegrationRuleModule through their own factories. The call order is builder(),
 * integrationRuleModule(...), build(). build runs the private constructor, and initialize creates
 * two caching providers before the members injector that reads both. inject delegates each
 * activity to that injector.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.module.IntegrationRuleAdapterFactory;
import com.selviro.brocast.di.module.IntegrationRuleModule;
import com.selviro.brocast.di.module.IntegrationRulePresenterFactory;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.mine.mall.rule.IntegrationRuleActivity;
import com.selviro.brocast.module.mine.mall.rule.IntegrationRuleMembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IntegrationRuleActivityComponent implements IntegrationRuleComponent {
  private Provider<BasePresenter> presenterProvider;
  private Provider<BaseQuickAdapter> adapterProvider;
  private MembersInjector<IntegrationRuleActivity> membersInjector;

  private IntegrationRuleActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Memoized: the presenter factory runs once, and repeated inject calls on this component get
    // that same presenter.
    this.presenterProvider =
        DoubleCheck.provider(IntegrationRulePresenterFactory.create(builder.module));

    // Cached separately from the presenter, so one adapter instance serves every injection made by
    // this component.
    this.adapterProvider =
        DoubleCheck.provider(IntegrationRuleAdapterFactory.create(builder.module));

    // Order matters: the injector holds the provider references passed here, so both assignments
    // above must already be done.
    this.membersInjector =
        IntegrationRuleMembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(IntegrationRuleActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private IntegrationRuleModule module;

    private Builder() {}

    public IntegrationRuleComponent build() {
      // Stops with IllegalStateException, message being the module's canonical name plus " must be
      // set", when no module was given.
      if (module == null) {
        throw new IllegalStateException(IntegrationRuleModule.class.getCanonicalName()
            + " must be set");
      }
      return new IntegrationRuleActivityComponent(this);
    }

    public Builder integrationRuleModule(IntegrationRuleModule module) {
      // Null is refused by checkNotNull; each call overwrites the stored module and returns this
      // builder.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
