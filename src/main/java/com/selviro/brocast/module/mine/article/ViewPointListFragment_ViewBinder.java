/*
 * bind only delegates to createUnbinder, which builds a ViewPointListFragmentUnbinder that looks
 * up the fragment's views from the source and is returned as the Unbinder for later release.
 */
package com.selviro.brocast.module.mine.article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ViewPointListFragment_ViewBinder implements ViewBinder<ViewPointListFragment> {
  @Override
  public Unbinder bind(Finder finder, ViewPointListFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final ViewPointListFragment target,
      Object source) {
    return new ViewPointListFragmentUnbinder<>(target, finder, source);
  }
}
