/*
 * Binds an EmptyLayout's views through ButterKnife: bind casts the target to EmptyLayout, and
 * createUnbinder returns an EmptyLayout_ViewBinding, which acts as the Unbinder.
 */
package com.selviro.brocast.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmptyLayout_ViewBinder implements ViewBinder {
    @Override
    public  Unbinder bind(Finder finder, Object target, Object source) {
      return createUnbinder(finder, (EmptyLayout) target, source);
    }

    public  Unbinder createUnbinder(Finder finder, EmptyLayout target, Object source) {
    return new EmptyLayout_ViewBinding<>(target, finder, source);
  }
}
