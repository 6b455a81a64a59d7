/*
 * Dagger members injector for the exchange detail screen: it keeps the presenter provider and, for
 * each non-null activity passed to injectMembers, delegates the injection to the base activity
 * injector together with that provider.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.selviro.brocast.module.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationExchangeDetailActivity_MembersInjector implements MembersInjector<IntegrationExchangeDetailActivity> {
  private final Provider<BasePresenter> presenterProvider;

  public IntegrationExchangeDetailActivity_MembersInjector(Provider<BasePresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntegrationExchangeDetailActivity> create(
      Provider<BasePresenter> presenterProvider) {
    return new IntegrationExchangeDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntegrationExchangeDetailActivity instance) {
    // Rejects null with an exception before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectActivityWith(instance, presenterProvider);
  }
}
