/*
 * Dagger members injector for the exchange screen: it holds the provider of the screen's presenter
 * and, on injectMembers, hands the activity and that provider to the base activity injector, which
 * performs the field injection.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.selviro.brocast.module.base.DataView;

import javax.inject.Provider;

public final class IntegrationExchangeActivity_MembersInjector implements MembersInjector<IntegrationExchangeActivity> {
  private final Provider<DataView> presenterProvider;

  public IntegrationExchangeActivity_MembersInjector(Provider<DataView> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored as
    // given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntegrationExchangeActivity> create(
      Provider<DataView> presenterProvider) {
    return new IntegrationExchangeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntegrationExchangeActivity instance) {
    // Null instances fail fast with an exception instead of reaching the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectActivityWith(instance, presenterProvider);
  }
}
