/*
 * Fills an IntegrationActivity's injected members from two Providers: the presenter through the
 * base activity's injector, and the adapter field directly. create is a factory for this injector,
 * and injectAdapter sets only the adapter.
 */
package com.selviro.brocast.module.mine.mall.main;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.selviro.brocast.module.base.DataView;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import javax.inject.Provider;

public final class IntegrationActivityInjector implements MembersInjector<IntegrationActivity> {
  private final Provider<DataView> activityPresenterProvider;
  private final Provider<BaseQuickAdapter> adapterProvider;

  public IntegrationActivityInjector(Provider<DataView> activityPresenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider gets
    // through here and fails at its first get().
    assert activityPresenterProvider != null;
    this.activityPresenterProvider = activityPresenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(IntegrationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first and the adapter second; each injectMembers call takes a new get()
    // from both providers.
    BaseActivity_MembersInjector.injectActivityWith(instance, activityPresenterProvider);
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<IntegrationActivity> create(Provider<DataView> activityPresenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
    return new IntegrationActivityInjector(activityPresenterProvider, adapterProvider);
  }

  public static void injectAdapter(IntegrationActivity instance, Provider<BaseQuickAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
