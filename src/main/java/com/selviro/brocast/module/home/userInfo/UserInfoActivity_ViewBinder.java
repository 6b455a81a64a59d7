/*
 * Binds UserInfoActivity's views by creating a UserInfoActivityBinding from the target, the view
 * finder and the source; the returned Unbinder releases them.
 */
package com.selviro.brocast.module.home.userInfo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserInfoActivity_ViewBinder implements ViewBinder<UserInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, UserInfoActivity target, Object source) {
    return new UserInfoActivityBinding<>(target, finder, source);
  }
}
