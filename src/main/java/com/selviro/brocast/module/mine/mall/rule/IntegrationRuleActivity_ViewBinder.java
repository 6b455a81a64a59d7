/*
 * Hands ButterKnife a binding that sets and later clears this activity's view fields.
 */
package com.selviro.brocast.module.mine.mall.rule;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegrationRuleActivity_ViewBinder implements ViewBinder<IntegrationRuleActivity> {
  @Override
  public Unbinder bind(Finder finder, IntegrationRuleActivity target, Object source) {
    return new IntegrationRuleViewBinding<>(target, finder, source);
  }
}
