/*
 * Gives ButterKnife's binding for CollectActivity to a CollectActivityUnbinder built from the
 * target, finder and source.
 */
package com.selviro.brocast.module.mine.collect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife.
public final class CollectActivity_ViewBinder implements ViewBinder<CollectActivity> {
  @Override public Unbinder bind(Finder finder, CollectActivity target, Object source) {
    return new CollectActivityUnbinder<>(target, finder, source);
  }
}
