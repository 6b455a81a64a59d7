/*
 * Sets the injected fields of a LessonOnDemandActivity. injectMembers first hands the presenter
 * provider to BaseActivity_MembersInjector.injectActivityWith, then stores
 * chatAdapterProvider.get() in the activity's chatAdapter field. Both providers are fixed when the
 * injector is built, either directly or through create.
 */
package com.selviro.brocast.module.lesson.onDemand;

import dagger.MembersInjector;

import com.selviro.brocast.adapter.ChatMultiListAdapter;
import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.selviro.brocast.module.lesson.live.LessonLiveView;

import javax.inject.Provider;

public final class LessonOnDemandActivity_MembersInjector
    implements MembersInjector<LessonOnDemandActivity> {
  private final Provider<LessonLiveView> presenterProvider;
  private final Provider<ChatMultiListAdapter> chatAdapterProvider;

  public LessonOnDemandActivity_MembersInjector(
      Provider<LessonLiveView> presenterProvider,
      Provider<ChatMultiListAdapter> chatAdapterProvider) {
    // These are Java assert statements, so a null provider is rejected here only when assertions
    // are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert chatAdapterProvider != null;
    this.chatAdapterProvider = chatAdapterProvider;
  }

  public static MembersInjector<LessonOnDemandActivity> create(
      Provider<LessonLiveView> presenterProvider,
      Provider<ChatMultiListAdapter> chatAdapterProvider) {
    return new LessonOnDemandActivity_MembersInjector(presenterProvider, chatAdapterProvider);
  }

  @Override
  public void injectMembers(LessonOnDemandActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectActivityWith(instance, presenterProvider);
    instance.chatAdapter = chatAdapterProvider.get();
  }

  /**
   * Sets chatAdapter alone, with a single get call, and skips both the base injection and the null
   * check that injectMembers performs.
   */
  public static void injectAdapter(
      LessonOnDemandActivity instance, Provider<ChatMultiListAdapter> chatAdapterProvider) {
    instance.chatAdapter = chatAdapterProvider.get();
  }
}
