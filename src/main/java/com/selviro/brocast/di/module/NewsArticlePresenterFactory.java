/*
 * Turns NewsArticleModule.provideArticlePresenter into a Factory of NewsArticlePresenter. The
 * module reference is asserted non-null when assertions are on, and get() calls the provider again
 * on each call and refuses null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.news.article.NewsArticlePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsArticlePresenterFactory implements Factory<NewsArticlePresenter> {
  private final NewsArticleModule module;

  public NewsArticlePresenterFactory(NewsArticleModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public NewsArticlePresenter get() {  
    return Preconditions.checkNotNull(
        module.provideArticlePresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsArticlePresenter> create(NewsArticleModule module) {  
    return new NewsArticlePresenterFactory(module);
  }
}
