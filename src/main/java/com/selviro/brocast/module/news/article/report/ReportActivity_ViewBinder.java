/*
 * ButterKnife entry point for ReportActivity: it casts the target and returns a
 * ReportActivity_Binding, whose unbind later releases the bound views.
 */
package com.selviro.brocast.module.news.article.report;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (ReportActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, ReportActivity target,
      Object source) {
    return new ReportActivity_Binding<>(target, finder, source);
  }
}
