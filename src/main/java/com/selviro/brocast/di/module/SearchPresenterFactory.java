/*
 * Makes the search screen's presenter available to Dagger as a NewsListView, building a new
 * NewsListPresenter through the module on each request.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.news.newslist.NewsListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for SearchModule's NewsListView binding; every get() returns the module's
 * result.
 */
public final class SearchPresenterFactory implements Factory<NewsListView> {
  private final SearchModule module;

  public SearchPresenterFactory(SearchModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewsListView get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsListView> create(SearchModule module) {
    return new SearchPresenterFactory(module);
  }
}
