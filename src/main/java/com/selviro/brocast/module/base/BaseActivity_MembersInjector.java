/*
 * Each call asks the provider once and overwrites mPresenter with the result. The private
 * constructor leaves the static method as the only entry point.
 */
package com.selviro.brocast.module.base;

import javax.inject.Provider;

/**
 * Injects the presenter field of BaseActivity.
 */
public final class BaseActivity_MembersInjector {

    private BaseActivity_MembersInjector() {
    }

    public static <T extends BasePresenter> void injectActivityWith(BaseActivity<T> instance, Provider<? extends T> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
