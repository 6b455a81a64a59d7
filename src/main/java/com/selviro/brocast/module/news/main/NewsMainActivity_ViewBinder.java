/*
 * ButterKnife entry point for NewsMainActivity: it casts the target and returns a
 * NewsMainActivity_Binding that binds the toolbar.
 */
package com.selviro.brocast.module.news.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsMainActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (NewsMainActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, NewsMainActivity target,
      Object source) {
    return new NewsMainActivity_Binding<>(target, finder, source);
  }
}
