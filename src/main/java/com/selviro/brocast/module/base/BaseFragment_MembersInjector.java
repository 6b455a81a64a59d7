/*
 * Fills a BaseFragment's presenter with one provider.get() per call, replacing any presenter
 * already set. The class has no instances, only this static method.
 */
package com.selviro.brocast.module.base;

import javax.inject.Provider;

/**
 * Injects the presenter field of BaseFragment.
 */
public final class BaseFragment_MembersInjector {

    private BaseFragment_MembersInjector() {
    }

    public static <T extends BasePresenter> void injectFragmentWith(BaseFragment<T> instance, Provider<? extends T> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
