/*
 * Butter Knife binder for AboutActivity: bind passes target, finder and source to a new
 * AboutActivityBinder and returns it as the Unbinder.
 */
package com.selviro.brocast.module.mine.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutActivity_ViewBinder
        implements ViewBinder<AboutActivity> {
    @Override
    public Unbinder bind(Finder finder, final AboutActivity target, Object source) {
        return new AboutActivityBinder<>(target, finder, source);
    }
}
