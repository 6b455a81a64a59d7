package com.selviro.brocast.module.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Base of the activities' view binders: holds the bound activity until unbind.
 */
public class BaseActivityUnbinder<T> implements Unbinder {

    protected T target;

    public BaseActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
