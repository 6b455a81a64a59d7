package com.selviro.brocast.module.base;

import butterknife.internal.Finder;

/**
 * Base of the activities' view binders: holds the bound activity until unbind, as BaseUnbinder does
 * for fragments.
 */
public class BaseActivityUnbinder<T> extends BaseUnbinder<T> {

    /**
     * Passes target, finder and source to BaseUnbinder unchanged; adds nothing for activities.
     */
    public BaseActivityUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
    }
}
