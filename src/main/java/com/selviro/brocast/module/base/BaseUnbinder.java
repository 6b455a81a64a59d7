package com.selviro.brocast.module.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Base of the fragments' view binders (and, through BaseActivityUnbinder, the activities'): holds the
 * bound screen until unbind.
 */
public class BaseUnbinder<T> implements Unbinder {

    protected T target;

    public BaseUnbinder(T target, Finder finder, Object source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        // A second unbind throws, so each binder is unbound once; subclasses read target before
        // calling this.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
