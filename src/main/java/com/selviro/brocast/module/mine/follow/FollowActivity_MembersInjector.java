/*
 * Dagger members injector for FollowActivity. It fills the base presenter through
 * BaseActivity_MembersInjector, then sets pagerAdapter from its own provider.
 */
package com.selviro.brocast.module.mine.follow;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.selviro.brocast.module.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowActivity_MembersInjector implements MembersInjector<FollowActivity> {
  private final Provider<BasePresenter> presenterProvider;
  private final Provider<ViewPagerAdapter> pagerAdapterProvider;

  public FollowActivity_MembersInjector(
      Provider<BasePresenter> presenterProvider,
      Provider<ViewPagerAdapter> pagerAdapterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert pagerAdapterProvider != null;
    this.pagerAdapterProvider = pagerAdapterProvider;
  }

  public static MembersInjector<FollowActivity> create(
      Provider<BasePresenter> presenterProvider,
      Provider<ViewPagerAdapter> pagerAdapterProvider) {
    return new FollowActivity_MembersInjector(presenterProvider, pagerAdapterProvider);
  }

  @Override
  public void injectMembers(FollowActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectActivityWith(instance, presenterProvider);
    // Each injection asks the provider again, so whether the adapter is shared depends on the
    // provider's scope.
    instance.pagerAdapter = pagerAdapterProvider.get();
  }

  /**
   * Sets only pagerAdapter and leaves the presenter untouched.
   */
  public static void injectPagerAdapter(FollowActivity instance,
      Provider<ViewPagerAdapter> pagerAdapterProvider) {
    instance.pagerAdapter = pagerAdapterProvider.get();
  }
}
