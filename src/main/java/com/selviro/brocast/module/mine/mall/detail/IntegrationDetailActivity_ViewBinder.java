/*
 * Entry point ButterKnife calls to bind the activity; it creates the unbinder, whose constructor
 * does every view lookup, and returns it for later unbind.
 */
package com.selviro.brocast.module.mine.mall.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegrationDetailActivity_ViewBinder implements ViewBinder<IntegrationDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, IntegrationDetailActivity target, Object source) {
    return new IntegrationDetailActivity_Unbinder<>(target, finder, source);
  }
}
