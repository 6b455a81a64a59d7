/*
 * Entry point the binding library calls to bind a FeedBackFAQActivity. It returns a
 * FeedBackFAQActivityBinder, whose unbind releases the views and listeners.
 */
package com.selviro.brocast.module.mine.feedback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackFAQActivity_ViewBinder implements ViewBinder<FeedBackFAQActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedBackFAQActivity target, Object source) {
    return new FeedBackFAQActivityBinder<FeedBackFAQActivity>(target, finder, source);
  }
}
