/*
 * Each bind call returns a new LessonOnDemandActivity_ViewBinding for the given target, finder and
 * source, and that binding serves as the Unbinder.
 */
package com.selviro.brocast.module.lesson.onDemand;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonOnDemandActivity_ViewBinder implements ViewBinder<LessonOnDemandActivity> {
  @Override
  public Unbinder bind(Finder finder, LessonOnDemandActivity target, Object source) {
    return new LessonOnDemandActivity_ViewBinding<>(target, finder, source);
  }
}
