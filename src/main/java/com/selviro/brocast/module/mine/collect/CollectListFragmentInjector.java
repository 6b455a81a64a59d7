/*
 * Dagger members injector for CollectListFragment. It keeps the presenter provider given at
 * creation, and for each injection it checks the fragment is non-null and passes both the fragment
 * and the provider to BaseFragment_MembersInjector. create is a static factory that returns the
 * same type as the constructor.
 */
package com.selviro.brocast.module.mine.collect;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.selviro.brocast.module.base.BaseFragment_MembersInjector;

public final class CollectListFragmentInjector implements MembersInjector<CollectListFragment> {
  private final Provider<CollectListContract> presenterProvider;

  public CollectListFragmentInjector(Provider<CollectListContract> presenterProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CollectListFragment> create(Provider<CollectListContract> presenterProvider) {
    return new CollectListFragmentInjector(presenterProvider);  }

  @Override
  public void injectMembers(CollectListFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(CollectListFragment instance) {
    // Fails fast with a clear message instead of passing null to the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.<CollectListContract>injectFragmentWith(instance, presenterProvider);  }

}
