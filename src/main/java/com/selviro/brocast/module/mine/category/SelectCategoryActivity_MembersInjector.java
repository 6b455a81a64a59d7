/*
 * Supplies SelectCategoryActivity's injected members from a BasePresenter provider. create is a
 * factory for the constructor. injectMembers rejects a null activity with NullPointerException,
 * and otherwise passes the activity and provider to
 * BaseActivity_MembersInjector.injectActivityWith.
 */
package com.selviro.brocast.module.mine.category;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.selviro.brocast.module.base.BasePresenter;

import javax.inject.Provider;

public final class SelectCategoryActivity_MembersInjector
    implements MembersInjector<SelectCategoryActivity> {
  private final Provider<BasePresenter> presenterProvider;

  public SelectCategoryActivity_MembersInjector(Provider<BasePresenter> presenterProvider) {
    // This check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCategoryActivity> create(
      Provider<BasePresenter> presenterProvider) {
    return new SelectCategoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectCategoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectActivityWith(instance, presenterProvider);
  }
}
