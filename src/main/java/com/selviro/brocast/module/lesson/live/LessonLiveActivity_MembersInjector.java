/*
 * Fills the injected members of LessonLiveActivity from two providers through Dagger's
 * MembersInjector contract. create wraps the providers. injectMembers first hands the presenter
 * provider to BaseActivity_MembersInjector and then sets pptAdapter, while injectAdapter sets only
 * the adapter.
 */
package com.selviro.brocast.module.lesson.live;

import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonLiveActivity_MembersInjector implements MembersInjector<LessonLiveActivity> {
  private final Provider<LessonLiveView> presenterProvider;
  private final Provider<BaseQuickAdapter> adapterProvider;

  public LessonLiveActivity_MembersInjector(Provider<LessonLiveView> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored
    // without a check.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LessonLiveActivity> create(Provider<LessonLiveView>presenterProvider, Provider<BaseQuickAdapter>adapterProvider) {  
      return new LessonLiveActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LessonLiveActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectActivityWith(instance, (Provider)presenterProvider);
    // get() is called anew on every injection, so the field takes whatever the provider returns at
    // that moment.
    instance.pptAdapter = adapterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check on instance and does not touch the presenter.
   */
  public static void injectAdapter(LessonLiveActivity instance, Provider<BaseQuickAdapter>adapterProvider) {  
    instance.pptAdapter = adapterProvider.get();
  }
}
