/*
 * Dagger members injector for FollowAndFansFragment. It fills the base presenter through
 * BaseFragment_MembersInjector, then sets adapter from its own provider.
 */
package com.selviro.brocast.module.mine.follow;

import com.selviro.brocast.module.base.BaseFragment_MembersInjector;
import com.selviro.brocast.module.base.MessageView;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowAndFansFragment_MembersInjector implements MembersInjector<FollowAndFansFragment> {
  private final Provider<MessageView> presenterProvider;
  private final Provider<BaseQuickAdapter> adapterProvider;

  public FollowAndFansFragment_MembersInjector(
      Provider<MessageView> presenterProvider,
      Provider<BaseQuickAdapter> adapterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FollowAndFansFragment> create(
      Provider<MessageView> presenterProvider,
      Provider<BaseQuickAdapter> adapterProvider) {
    return new FollowAndFansFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FollowAndFansFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectFragmentWith(instance, presenterProvider);
    // Each injection asks the provider again, so whether the adapter is shared depends on the
    // provider's scope.
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only adapter and leaves the presenter untouched.
   */
  public static void injectAdapter(
      FollowAndFansFragment instance, Provider<BaseQuickAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
