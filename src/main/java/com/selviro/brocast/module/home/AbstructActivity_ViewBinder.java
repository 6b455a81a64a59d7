/*
 * ButterKnife entry point for AbstructActivity; all binding happens in the
 * AbstructActivityUnbinder constructor it calls.
 */
package com.selviro.brocast.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AbstructActivity_ViewBinder implements ViewBinder<AbstructActivity> {
  @Override
  public Unbinder bind(Finder finder, AbstructActivity target, Object source) {
    return new AbstructActivityUnbinder<>(target, finder, source);
  }
}
