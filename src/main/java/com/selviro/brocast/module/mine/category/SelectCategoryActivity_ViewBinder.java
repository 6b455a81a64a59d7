/*
 * Returns, as the Unbinder, a new SelectCategoryActivity_ViewBinding, which binds the views when
 * it is constructed.
 */
package com.selviro.brocast.module.mine.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCategoryActivity_ViewBinder implements ViewBinder<SelectCategoryActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectCategoryActivity target, Object source) {
    return new SelectCategoryActivity_ViewBinding<>(target, finder, source);
  }
}
