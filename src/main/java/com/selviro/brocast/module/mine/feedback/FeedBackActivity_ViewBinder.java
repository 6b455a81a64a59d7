/*
 * ButterKnife ViewBinder for FeedBackActivity. bind builds a FeedBackActivityBinder through
 * createUnbinder and returns it as the Unbinder that releases the activity's bindings.
 */
package com.selviro.brocast.module.mine.feedback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackActivity_ViewBinder implements ViewBinder<FeedBackActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedBackActivity target, Object source) {
    FeedBackActivityBinder unbinder = createUnbinder(finder, target, source);

    return unbinder;
  }

  public FeedBackActivityBinder createUnbinder(Finder finder,
      FeedBackActivity target, Object source) {
    return new FeedBackActivityBinder<>(target, finder, source);
  }
}
