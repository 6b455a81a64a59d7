/*
 * Dagger members injector for NewsMainFragment that holds two providers. For each fragment it sets
 * the presenter through BaseFragment_MembersInjector and then sets the pager adapter field
 * directly from the adapter provider.
 */
package com.selviro.brocast.module.news.main;

import dagger.MembersInjector;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.module.base.BaseFragment_MembersInjector;
import com.selviro.brocast.module.base.BasePresenter;

import javax.inject.Provider;

public final class NewsMainFragment_MembersInjector implements MembersInjector<NewsMainFragment> {
  private final Provider<BasePresenter> presenterProvider;
  private final Provider<ViewPagerAdapter> adapterProvider;

  public NewsMainFragment_MembersInjector(Provider<BasePresenter> presenterProvider, Provider<ViewPagerAdapter> adapterProvider) {
    // These asserts take effect only when assertions are enabled; without them, a null provider
    // fails only when injectMembers runs.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NewsMainFragment> create(
      Provider<BasePresenter> presenterProvider, Provider<ViewPagerAdapter> adapterProvider) {
    return new NewsMainFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(NewsMainFragment instance) {
    // A null fragment is rejected before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectFragmentWith(instance, presenterProvider);
    // The adapter comes from the provider on each injection, so a fragment gets whatever instance
    // its scope supplies.
    instance.pagerAdapter = adapterProvider.get();
  }

}
