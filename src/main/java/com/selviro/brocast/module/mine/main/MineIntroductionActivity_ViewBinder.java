/*
 * Butter Knife binder for MineIntroductionActivity: bind wraps target, finder and source in a new
 * MineIntroductionActivityBinder and returns it as the Unbinder.
 */
package com.selviro.brocast.module.mine.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineIntroductionActivity_ViewBinder
        implements ViewBinder<MineIntroductionActivity> {
    @Override
    public Unbinder bind(Finder finder, final MineIntroductionActivity target, Object source) {
        return new MineIntroductionActivityBinder<>(target, finder, source);
    }
}
