/*
 * Butter Knife entry point that binds an IntegrationActivity by creating an
 * IntegrationActivity_ViewBinding, whose unbind later releases those bindings.
 */
package com.selviro.brocast.module.mine.mall.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegrationActivity_ViewBinder implements ViewBinder<IntegrationActivity> {
  @Override
  public Unbinder bind(final Finder finder, final IntegrationActivity target, Object source) {
    return new IntegrationActivity_ViewBinding<>(target, finder, source);
  }
}
