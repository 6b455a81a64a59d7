/*
 * Implements ButterKnife's ViewBinder for LessonLiveFullActivity. bind performs the lookups by
 * constructing LessonLiveFullActivity_Unbinder and returns it so the caller can unbind later.
 */
package com.selviro.brocast.module.lesson.live;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonLiveFullActivity_ViewBinder implements ViewBinder<LessonLiveFullActivity> {
  @Override
  public Unbinder bind(Finder finder, LessonLiveFullActivity target, Object source) {
    return new LessonLiveFullActivity_Unbinder<>(target, finder, source);
  }
}
