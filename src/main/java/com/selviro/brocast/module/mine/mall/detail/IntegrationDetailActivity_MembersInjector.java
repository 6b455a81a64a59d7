/*
 * Dagger members injector for the detail activity. It holds a presenter provider and, in
 * injectMembers, delegates to the base activity's injector with that provider, since the activity
 * declares no injected fields of its own.
 */
package com.selviro.brocast.module.mine.mall.detail;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.selviro.brocast.module.base.DataView;

import javax.inject.Provider;

public final class IntegrationDetailActivity_MembersInjector
    implements MembersInjector<IntegrationDetailActivity> {
  private final Provider<DataView> presenterProvider;

  public IntegrationDetailActivity_MembersInjector(Provider<DataView> presenterProvider) {
    // The assert runs only with Java assertions enabled; without them, a null provider is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntegrationDetailActivity> create(
      Provider<DataView> presenterProvider) {
    return new IntegrationDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntegrationDetailActivity instance) {
    // A null instance fails at once with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectActivityWith(instance, presenterProvider);
  }
}
