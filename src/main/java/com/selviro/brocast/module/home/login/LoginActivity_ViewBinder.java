/*
 * Screens.bind finds this class by the activity's class name plus "_ViewBinder", creates it with
 * its no-argument constructor and calls bind.
 */
package com.selviro.brocast.module.home.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds views for LoginActivity through LoginActivityBinding.
 */
public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivityBinding<>(target, finder, source);
  }
}
