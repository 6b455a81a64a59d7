/*
 * Binds UserReplaceMobilePhoneActivity's views: bind builds a
 * UserReplaceMobilePhoneActivityBinding from the target, the view finder and the source object,
 * and returns it as the Unbinder.
 */
package com.selviro.brocast.module.home.userInfo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserReplaceMobilePhoneActivity_ViewBinder implements ViewBinder<UserReplaceMobilePhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, UserReplaceMobilePhoneActivity target, Object source) {
    return new UserReplaceMobilePhoneActivityBinding<>(target, finder, source);
  }
}
