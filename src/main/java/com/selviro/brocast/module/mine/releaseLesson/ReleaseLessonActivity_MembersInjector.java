/*
 * Supplies the activity's DataView presenter through Dagger. The injector holds a Provider, and
 * injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectActivityWith.
 */
package com.selviro.brocast.module.mine.releaseLesson;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.selviro.brocast.module.base.DataView;

import javax.inject.Provider;

public final class ReleaseLessonActivity_MembersInjector implements MembersInjector<ReleaseLessonActivity> {
  private final Provider<DataView>
      mPresenterProvider;

  public ReleaseLessonActivity_MembersInjector(
      Provider<DataView>
          mPresenterProvider) {
    // The assert runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReleaseLessonActivity> create(
      Provider<DataView>
          mPresenterProvider) {
    return new ReleaseLessonActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReleaseLessonActivity instance) {
    // A null activity fails at once with a NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectActivityWith(instance, mPresenterProvider);
  }

}
