/*
 * Holds one LoginPresenter provider for its lifetime and applies it to each LoginActivity passed
 * to injectMembers.
 */
package com.selviro.brocast.module.home.login;

import com.selviro.brocast.module.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a LoginActivity by delegating to the base activity injector with the presenter
 * provider.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
        // This check runs only when Java assertions are enabled; otherwise a null provider is
        // kept.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // A null activity fails here with a message, before the base injector sees it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectActivityWith(instance, presenterProvider);
    }
}
