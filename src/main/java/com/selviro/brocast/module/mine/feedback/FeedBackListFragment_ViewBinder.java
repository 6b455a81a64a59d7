/*
 * Entry point the binding library calls to bind a FeedBackListFragment. It returns a
 * FeedBackListFragmentBinder, whose unbind clears the list field.
 */
package com.selviro.brocast.module.mine.feedback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackListFragment_ViewBinder implements ViewBinder<FeedBackListFragment> {
  @Override
  public Unbinder bind(Finder finder, FeedBackListFragment target, Object source) {
    return new FeedBackListFragmentBinder<FeedBackListFragment>(target, finder, source);
  }
}
