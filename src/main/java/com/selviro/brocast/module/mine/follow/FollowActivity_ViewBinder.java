/*
 * Butter Knife view binder for FollowActivity. bind delegates to bindActivity, and the
 * FollowActivity_Unbinder constructor performs the view lookups.
 */
package com.selviro.brocast.module.mine.follow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowActivity_ViewBinder implements ViewBinder<FollowActivity> {
  @Override
  public Unbinder bind(Finder finder, final FollowActivity target, Object source) {
    return bindActivity(finder, target, source);
  }
  
  public Unbinder bindActivity(Finder finder, final FollowActivity target, Object source) {
    return new FollowActivity_Unbinder<>(target, finder, source);
  }
}
