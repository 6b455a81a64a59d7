package com.selviro.brocast.module.base;

import butterknife.internal.Finder;

/**
 * Base of the activities' view bindings; the same as BaseActivityUnbinder.
 */
public class BaseActivityUnbinder_ViewBinding<T> extends BaseActivityUnbinder<T> {

    /**
     * Adds nothing to BaseActivityUnbinder; either can be extended with the same effect.
     */
    public BaseActivityUnbinder_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
    }
}
