/*
 * Fills an IntegrationRecordActivity's injected fields from two providers. The base activity
 * injector sets the presenter, and the adapter is read straight into the package-visible field.
 * Instances come from create, and injectMembers asks each provider again on every call.
 */
package com.selviro.brocast.module.mine.mall.record;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.selviro.brocast.module.base.BasePresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import javax.inject.Provider;

public final class IntegrationRecordMembersInjector implements MembersInjector<IntegrationRecordActivity> {
  private final Provider<BasePresenter> presenterProvider;

  private final Provider<BaseQuickAdapter> adapterProvider;

  public IntegrationRecordMembersInjector(Provider<BasePresenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails on first use.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<IntegrationRecordActivity> create(Provider<BasePresenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
      return new IntegrationRecordMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(IntegrationRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectActivityWith(instance, presenterProvider);
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only the adapter, with no null check on the instance and no presenter injection.
   */
  public static void injectAdapter(IntegrationRecordActivity instance, Provider<BaseQuickAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
