/*
 * Butter Knife entry point for the exchange detail screen: bind forwards to bindActivity, which
 * builds the view binding that assigns the activity's view fields and returns it as the Unbinder.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegrationExchangeDetailActivity_ViewBinder implements ViewBinder<IntegrationExchangeDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, IntegrationExchangeDetailActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, IntegrationExchangeDetailActivity target, Object source) {
    return new IntegrationExchangeDetailActivity_ViewBinding<>(target, finder, source);
  }
}
