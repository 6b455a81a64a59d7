/*
 * Injects an AboutActivity by handing its presenter provider to the base activity injector. create
 * is the factory form of the constructor, and injectMembers does the work.
 */
package com.selviro.brocast.module.mine.main;

import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.selviro.brocast.module.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivityMembersInjector implements MembersInjector<AboutActivity> {

    private final Provider<BasePresenter> presenterProvider;


    public AboutActivityMembersInjector(Provider<BasePresenter> presenterProvider) {

        // The assert runs only when JVM assertions are enabled, so otherwise a null provider is
        // stored and fails only at injection time.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AboutActivity> create(Provider<BasePresenter> presenterProvider) {
        return new AboutActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AboutActivity instance) {
        // A null instance is rejected up front with a NullPointerException instead of reaching the
        // base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectActivityWith(instance, presenterProvider);
    }


}
