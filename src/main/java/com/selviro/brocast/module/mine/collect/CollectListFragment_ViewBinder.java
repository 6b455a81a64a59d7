/*
 * Gives ButterKnife's binding for CollectListFragment to a CollectListFragmentUnbinder built from
 * the target, finder and source, and returns it.
 */
package com.selviro.brocast.module.mine.collect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife.
public final class CollectListFragment_ViewBinder implements ViewBinder<CollectListFragment> {
  @Override public Unbinder bind(Finder finder, CollectListFragment target, Object source) {
    return new CollectListFragmentUnbinder<>(target, finder, source);
  }
}
