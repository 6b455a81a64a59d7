/*
 * Dagger member injector for NewsArticleActivity: it holds a NewsArticlePresenter provider and, on
 * injectMembers, rejects a null instance and hands the activity and provider to
 * BaseActivity_MembersInjector.injectActivityWith.
 */
package com.selviro.brocast.module.news.article;

import com.selviro.brocast.module.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsArticleActivity_MembersInjector implements MembersInjector<NewsArticleActivity> {
  private final Provider<NewsArticlePresenter> presenterProvider;

  public NewsArticleActivity_MembersInjector(Provider<NewsArticlePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsArticleActivity> create(
      Provider<NewsArticlePresenter> presenterProvider) {
    return new NewsArticleActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsArticleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All injection for this activity is delegated to the base activity's helper; no fields of its
    // own are set here.
    BaseActivity_MembersInjector.injectActivityWith(instance, presenterProvider);

  }
}
