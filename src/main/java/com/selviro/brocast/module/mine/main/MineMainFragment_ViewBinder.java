/*
 * Butter Knife binder for MineMainFragment: bind returns a new MineMainFragmentBinding over
 * target, finder and source as the Unbinder.
 */
package com.selviro.brocast.module.mine.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineMainFragment_ViewBinder
        implements ViewBinder<MineMainFragment> {
    @Override
    public Unbinder bind(Finder finder, final MineMainFragment target, Object source) {
        return new MineMainFragmentBinding<>(target, finder, source);
    }
}
