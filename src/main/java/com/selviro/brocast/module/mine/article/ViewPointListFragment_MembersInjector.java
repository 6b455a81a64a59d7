/*
 * Fills a ViewPointListFragment's injected members from two providers. The presenter provider goes
 * to BaseFragment_MembersInjector.injectFragmentWith, and the adapter is taken from its provider
 * and assigned directly. injectMembers throws NullPointerException for a null fragment, create is
 * a plain factory, and injectAdapter sets only the adapter.
 */
package com.selviro.brocast.module.mine.article;

import dagger.MembersInjector;
import com.selviro.brocast.module.base.BaseFragment_MembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import javax.inject.Provider;

public final class ViewPointListFragment_MembersInjector
    implements MembersInjector<ViewPointListFragment> {
  private final Provider<ViewPointListPresenter> presenterProvider;

  private final Provider<BaseQuickAdapter> adapterProvider;

  public ViewPointListFragment_MembersInjector(
      Provider<ViewPointListPresenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
    // Java assertions run only when enabled, so otherwise a null provider is accepted here and
    // fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ViewPointListFragment> create(
      Provider<ViewPointListPresenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
    return new ViewPointListFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ViewPointListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectFragmentWith(instance, presenterProvider);
    // Each call asks the provider again; whether that yields the same adapter depends on the
    // provider's scope.
    instance.adapter = adapterProvider.get();
  }

  public static void injectAdapter(
      ViewPointListFragment instance, Provider<BaseQuickAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
