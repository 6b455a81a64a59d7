package com.selviro.brocast.upgrade.upgrade;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds views for UpgradeActivity through UpgradeActivityUnbinder.
 */
public final class UpgradeActivity_ViewBinder implements ViewBinder<UpgradeActivity> {
  @Override
  public Unbinder bind(Finder finder, UpgradeActivity target, Object source) {
    return new UpgradeActivityUnbinder<>(target, finder, source);
  }
}
