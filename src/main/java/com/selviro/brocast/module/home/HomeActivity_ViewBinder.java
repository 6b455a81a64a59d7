/*
 * ButterKnife entry point for HomeActivity; all binding happens in the HomeActivityUnbinder
 * constructor it calls.
 */
package com.selviro.brocast.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeActivity_ViewBinder implements ViewBinder<HomeActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeActivity target, Object source) {
    return new HomeActivityUnbinder<>(target, finder, source);
  }
}
