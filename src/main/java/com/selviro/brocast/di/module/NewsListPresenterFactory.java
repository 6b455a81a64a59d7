/*
 * Wraps NewsListModule.provideListPresenter as a Factory of NewsListView. get() forwards on each
 * call, so each result is a new NewsListPresenter for the stored fragment, extra and position, or
 * an exception on null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.news.newslist.NewsListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsListPresenterFactory implements Factory<NewsListView> {
  private final NewsListModule module;

  public NewsListPresenterFactory(NewsListModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public NewsListView get() {  
    return Preconditions.checkNotNull(
        module.provideListPresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsListView> create(NewsListModule module) {  
    return new NewsListPresenterFactory(module);
  }
}
