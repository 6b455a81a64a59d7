/*
 * ButterKnife ViewBinder for FAQListFragment. bind delegates to createUnbinder, which builds a
 * FAQListFragmentBinder for the target and source. bind returns that binder as the Unbinder used
 * later to clear the bindings.
 */
package com.selviro.brocast.module.mine.feedback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FAQListFragment_ViewBinder implements ViewBinder<FAQListFragment> {
  @Override
  public Unbinder bind(Finder finder, FAQListFragment target, Object source) {
    FAQListFragmentBinder unbinder = createUnbinder(finder, target, source);

    return unbinder;
  }

  public FAQListFragmentBinder createUnbinder(Finder finder,
                                                FAQListFragment target, Object source) {
    return new FAQListFragmentBinder<>(target, finder, source);
  }
}
