/*
 * Lets Butterknife bind the activity: bind builds a ReleaseLessonActivity_ViewBinding over the
 * given finder and source and returns it as the Unbinder.
 */
package com.selviro.brocast.module.mine.releaseLesson;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReleaseLessonActivity_ViewBinder implements ViewBinder<ReleaseLessonActivity> {
  @Override
  public Unbinder bind(Finder finder, ReleaseLessonActivity target, Object source) {
    return new ReleaseLessonActivity_ViewBinding<>(target, finder, source);
  }
}
