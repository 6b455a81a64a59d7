/*
 * Binds a LessonDetailActivity by returning a new LessonDetailActivityBinding for the given finder
 * and source, which serves as the Unbinder.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonDetailActivity_ViewBinder implements ViewBinder<LessonDetailActivity> {
  @Override public Unbinder bind(Finder finder, LessonDetailActivity target, Object source) {
    return new LessonDetailActivityBinding<>(target, finder, source);
  }
}
