/*
 * Injects a FeedBackFAQActivity's presenter through the shared base-activity injector, using one
 * DataView provider. create is the factory, and injectMembers delegates to injectActivity.
 */
package com.selviro.brocast.module.mine.feedback;

import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.selviro.brocast.module.base.DataView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackFAQActivityInjector implements MembersInjector<FeedBackFAQActivity> {
  private final Provider<DataView> presenterProvider;

  public FeedBackFAQActivityInjector(Provider<DataView> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedBackFAQActivity> create(Provider<DataView> presenterProvider) {
    return new FeedBackFAQActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedBackFAQActivity instance) {
    injectActivity(instance);
  }


  public void injectActivity(FeedBackFAQActivity instance) {
    // A null instance fails at once with a NullPointerException instead of reaching the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.<DataView>injectActivityWith(instance, presenterProvider);
  }

}
