/*
 * Injects an IntegrationRuleActivity from two providers. The presenter is set through the base
 * activity injector, and the adapter is assigned directly from its provider. create builds the
 * injector, and each injectMembers call fetches new values from both providers.
 */
package com.selviro.brocast.module.mine.mall.rule;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.selviro.brocast.module.base.BasePresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import javax.inject.Provider;

public final class IntegrationRuleMembersInjector implements MembersInjector<IntegrationRuleActivity> {
  private final Provider<BasePresenter> presenterProvider;

  private final Provider<BaseQuickAdapter> adapterProvider;

  public IntegrationRuleMembersInjector(Provider<BasePresenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
    // Active only when assertions are enabled; otherwise a null provider is stored and fails when
    // first used.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<IntegrationRuleActivity> create(Provider<BasePresenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
      return new IntegrationRuleMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(IntegrationRuleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectActivityWith(instance, presenterProvider);
    instance.adapter = adapterProvider.get();
  }

  /**
   * Replaces only the adapter field and skips the null check and presenter injection.
   */
  public static void injectAdapter(IntegrationRuleActivity instance, Provider<BaseQuickAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
