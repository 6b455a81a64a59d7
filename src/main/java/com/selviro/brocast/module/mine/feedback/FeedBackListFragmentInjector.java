/*
 * Fills a FeedBackListFragment's members from two providers. The presenter is set through the
 * shared base-fragment injector, and the list adapter comes from its own provider. create is the
 * factory. injectMembers delegates to injectFragment, which rejects a null instance first.
 */
package com.selviro.brocast.module.mine.feedback;

import com.selviro.brocast.adapter.FeedBackMultiListAdapter;
import com.selviro.brocast.module.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackListFragmentInjector implements MembersInjector<FeedBackListFragment> {
  private final Provider<FeedBackPresenterContract> presenterProvider;
  private final Provider<FeedBackMultiListAdapter> adapterProvider;

  /**
   * The asserts run only when assertions are enabled. Otherwise a null provider is stored and
   * throws on its first get().
   */
  public FeedBackListFragmentInjector(Provider<FeedBackPresenterContract> presenterProvider, Provider<FeedBackMultiListAdapter> adapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FeedBackListFragment> create(Provider<FeedBackPresenterContract> presenterProvider, Provider<FeedBackMultiListAdapter> adapterProvider) {
    return new FeedBackListFragmentInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FeedBackListFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(FeedBackListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.<FeedBackPresenterContract>injectFragmentWith(instance, presenterProvider);
    instance.mAdapter = adapterProvider.get();
  }

  /**
   * Sets only the adapter, leaving the presenter as it is. Each call asks the provider again.
   */
  public static void injectAdapter(FeedBackListFragment instance, Provider<FeedBackMultiListAdapter> adapterProvider) {
    instance.mAdapter = adapterProvider.get();
  }
}
