/*
 * ButterKnife entry point for NewsMainFragment: it casts the target and returns a
 * NewsMainFragment_Binding, which binds the views and the search click.
 */
package com.selviro.brocast.module.news.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsMainFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (NewsMainFragment) target, source);
  }

  public Unbinder createUnbinder(Finder finder, NewsMainFragment target,
      Object source) {
    return new NewsMainFragment_Binding<>(target, finder, source);
  }
}
