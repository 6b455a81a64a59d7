/*
 * Fills a FeedBackActivity's injected members from two providers. The presenter is set through the
 * shared base-activity injector, and the pager adapter comes from its own provider. create is the
 * factory entry point. injectMembers delegates to injectActivity, which rejects a null instance
 * before injecting anything.
 */
package com.selviro.brocast.module.mine.feedback;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.selviro.brocast.module.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivityInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<BasePresenter> presenterProvider;
  private final Provider<ViewPagerAdapter> pagerAdapterProvider;

  /**
   * The asserts run only when assertions are enabled. Otherwise a null provider is stored and
   * throws a NullPointerException on its first get().
   */
  public FeedBackActivityInjector(Provider<BasePresenter> presenterProvider, Provider<ViewPagerAdapter> pagerAdapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert pagerAdapterProvider != null;
    this.pagerAdapterProvider = pagerAdapterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(Provider<BasePresenter> presenterProvider, Provider<ViewPagerAdapter> pagerAdapterProvider) {
    return new FeedBackActivityInjector(presenterProvider, pagerAdapterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    injectActivity(instance);
  }


  public void injectActivity(FeedBackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.<BasePresenter>injectActivityWith(instance, presenterProvider);
    instance.pagerAdapter = pagerAdapterProvider.get();
  }

  /**
   * Sets only the pager adapter and leaves the presenter untouched. Each call asks the provider
   * again.
   */
  public static void injectPagerAdapter(FeedBackActivity instance, Provider<ViewPagerAdapter> pagerAdapterProvider) {
    instance.pagerAdapter = pagerAdapterProvider.get();
  }
}
