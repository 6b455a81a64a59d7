/*
 * Butter Knife view binder for FollowAndFansFragment. bind delegates to bindFragment, and the
 * FollowAndFansFragment_Unbinder constructor performs the view lookups.
 */
package com.selviro.brocast.module.mine.follow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowAndFansFragment_ViewBinder implements ViewBinder<FollowAndFansFragment> {
  @Override
  public Unbinder bind(Finder finder, final FollowAndFansFragment target, Object source) {
    return bindFragment(finder, target, source);
  }
  
  public Unbinder bindFragment(Finder finder, final FollowAndFansFragment target, Object source) {
    return new FollowAndFansFragment_Unbinder<>(target, finder, source);
  }
}
