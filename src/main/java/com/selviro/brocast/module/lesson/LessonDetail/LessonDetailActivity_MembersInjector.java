/*
 * Injects a LessonDetailActivity by passing the activity and a presenter Provider to
 * BaseActivity_MembersInjector.injectActivityWith. The provider is stored once, either by the
 * constructor or through create, and is reused for every injectMembers call. A null activity is
 * rejected with a NullPointerException, and a null provider fails the assert only when assertions
 * are enabled.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import com.selviro.brocast.module.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonDetailActivity_MembersInjector
    implements MembersInjector<LessonDetailActivity> {
  private final Provider<LessonDetailPresenter> presenterProvider;

  public LessonDetailActivity_MembersInjector(Provider<LessonDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LessonDetailActivity> create(
      Provider<LessonDetailPresenter> presenterProvider) {
    return new LessonDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LessonDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectActivityWith(instance, presenterProvider);
  }
}
