/*
 * ButterKnife entry point that casts the target to NewsArticleActivity and creates a
 * NewsArticleActivity_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.selviro.brocast.module.news.article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsArticleActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (NewsArticleActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, NewsArticleActivity target, Object source) {
    return new NewsArticleActivity_ViewBinding<>(target, finder, source);
  }
}
