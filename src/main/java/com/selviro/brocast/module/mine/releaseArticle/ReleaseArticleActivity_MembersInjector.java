/*
 * Supplies a ReleaseArticleActivity with its dependencies: one Provider of DataView is kept from
 * construction, and each injection hands the activity and that same provider to
 * BaseActivity_MembersInjector.injectActivityWith.
 */
package com.selviro.brocast.module.mine.releaseArticle;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.selviro.brocast.module.base.DataView;

import javax.inject.Provider;

public final class ReleaseArticleActivity_MembersInjector implements MembersInjector {

    private final Provider<DataView> presenterProvider;

    public ReleaseArticleActivity_MembersInjector(Provider<DataView> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReleaseArticleActivity> create(Provider<DataView> presenterProvider) {
        return new ReleaseArticleActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Any instance that is not a ReleaseArticleActivity fails here with a ClassCastException.
        injectActivity((ReleaseArticleActivity) instance);
    }

    public void injectActivity(ReleaseArticleActivity instance) {
        // A null instance is rejected before delegation, so the base injector is never reached
        // with null.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectActivityWith(instance, presenterProvider);
    }
}
