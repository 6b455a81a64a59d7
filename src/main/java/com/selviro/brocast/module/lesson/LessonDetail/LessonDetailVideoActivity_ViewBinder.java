/*
 * Binds a LessonDetailVideoActivity by returning a new LessonDetailVideoActivityBinding for the
 * given finder and source, which serves as the Unbinder.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonDetailVideoActivity_ViewBinder implements ViewBinder<LessonDetailVideoActivity> {
  @Override public Unbinder bind(Finder finder, LessonDetailVideoActivity target, Object source) {
    return new LessonDetailVideoActivityBinding<>(target, finder, source);
  }
}
