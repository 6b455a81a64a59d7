/*
 * Injects a MineIntroductionActivity in two steps. First the base activity injector receives the
 * DataView provider, then the pager adapter is taken from its provider and stored in pagerAdapter.
 * injectAdapter repeats only the adapter step, for callers that inject it on its own.
 */
package com.selviro.brocast.module.mine.main;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.selviro.brocast.module.base.DataView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineIntroductionActivityMembersInjector
        implements MembersInjector<MineIntroductionActivity> {
    private final Provider<DataView> presenterProvider;
    private final Provider<ViewPagerAdapter> adapterProvider;

    public MineIntroductionActivityMembersInjector(Provider<DataView> presenterProvider,
                                                   Provider<ViewPagerAdapter> adapterProvider) {

        // Each assert is active only with JVM assertions enabled. Otherwise a null provider is
        // stored and fails when injectMembers calls it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<MineIntroductionActivity> create(
            Provider<DataView> presenterProvider, Provider<ViewPagerAdapter> adapterProvider) {
        return new MineIntroductionActivityMembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(MineIntroductionActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A null instance is rejected first, so neither step runs. The base injection runs before
        // the adapter is assigned.
        BaseActivity_MembersInjector.injectActivityWith(instance, presenterProvider);
        instance.pagerAdapter = adapterProvider.get();
    }

    /**
     * Static and stateless: it calls get on the given provider once per invocation and assigns the
     * result, without touching the presenter.
     */
    public static void injectAdapter(
            MineIntroductionActivity instance, Provider<ViewPagerAdapter> adapterProvider) {
        instance.pagerAdapter = adapterProvider.get();
    }
}
