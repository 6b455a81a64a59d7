/*
 * Fills a CollectActivity's injected fields from two providers. The base-class presenter is
 * injected first through BaseActivity_MembersInjector, then the adapter. injectViewPagerAdapter
 * sets only the adapter.
 */
package com.selviro.brocast.module.mine.collect;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.selviro.brocast.module.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectActivityMembersInjector implements MembersInjector<CollectActivity> {
  private final Provider<BasePresenter> presenterProvider;

  private final Provider<ViewPagerAdapter> viewPagerAdapterProvider;

  public CollectActivityMembersInjector(
      Provider<BasePresenter> presenterProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled. Otherwise a
    // null provider is stored and fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewPagerAdapterProvider != null;
    this.viewPagerAdapterProvider = viewPagerAdapterProvider;
  }

  public static MembersInjector<CollectActivity> create(
      Provider<BasePresenter> presenterProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    return new CollectActivityMembersInjector(presenterProvider, viewPagerAdapterProvider);
  }

  @Override
  public void injectMembers(CollectActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected before the subclass field, following the class hierarchy.
    BaseActivity_MembersInjector.injectActivityWith(instance, presenterProvider);
    instance.viewPagerAdapter = viewPagerAdapterProvider.get();
  }

  /**
   * Sets only the adapter, with a fresh get() from the given provider, and leaves the presenter
   * untouched.
   */
  public static void injectViewPagerAdapter(
      CollectActivity instance, Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    instance.viewPagerAdapter = viewPagerAdapterProvider.get();
  }
}
