/*
 * ButterKnife entry point for SplashActivity; binding is done by the SplashActivityUnbinder
 * constructor it calls.
 */
package com.selviro.brocast.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashActivity_ViewBinder implements ViewBinder<SplashActivity> {
  @Override
  public Unbinder bind(Finder finder, SplashActivity target, Object source) {
    return new SplashActivityUnbinder<>(target, finder, source);
  }
}
