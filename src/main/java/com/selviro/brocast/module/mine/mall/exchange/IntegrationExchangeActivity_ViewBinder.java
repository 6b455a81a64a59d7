/*
 * Butter Knife entry point for the exchange screen: bind delegates to bindActivity, which creates
 * the view binding that finds the views and wires the clicks, and returns it as the Unbinder.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegrationExchangeActivity_ViewBinder implements ViewBinder<IntegrationExchangeActivity> {
  @Override
  public Unbinder bind(Finder finder, IntegrationExchangeActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, IntegrationExchangeActivity target, Object source) {
    return new IntegrationExchangeActivity_ViewBinding<>(target, finder, source);
  }
}
