/*
 * Implements ButterKnife's ViewBinder for LessonLiveActivity. bind does all the lookups by
 * constructing LessonLiveActivity_Unbinder and returns it for a later unbind call.
 */
package com.selviro.brocast.module.lesson.live;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonLiveActivity_ViewBinder implements ViewBinder<LessonLiveActivity> {
  @Override
  public Unbinder bind(Finder finder, LessonLiveActivity target, Object source) {
    return new LessonLiveActivity_Unbinder<>(target, finder, source);
  }
}
