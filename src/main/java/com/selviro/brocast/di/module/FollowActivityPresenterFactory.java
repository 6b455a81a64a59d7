/*
 * Dagger factory for the BasePresenter: get() calls provide(), which has FollowActivityModule
 * create a new FollowPresenter on each call and throws NullPointerException if the module returns
 * null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.BasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowActivityPresenterFactory implements Factory<BasePresenter> {
    private final FollowActivityModule module;

    public FollowActivityPresenterFactory(FollowActivityModule module) {
        // The null check runs only when Java assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public BasePresenter get() {
        return provide();
    }

    public BasePresenter provide() {
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a " +
                "non-@Nullable @Provides method");
    }

    public static Factory<BasePresenter> create(FollowActivityModule module) {
        return new FollowActivityPresenterFactory(module);
    }
}
