/*
 * Hands ButterKnife a binding object that fills in and later clears this activity's view fields.
 */
package com.selviro.brocast.module.mine.mall.record;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegrationRecordActivity_ViewBinder implements ViewBinder<IntegrationRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, IntegrationRecordActivity target, Object source) {
    return new IntegrationRecordViewBinding<>(target, finder, source);
  }
}
