/*
 * Injects a MineMainFragment by passing its DataView provider to the base fragment injector.
 * create wraps the constructor.
 */
package com.selviro.brocast.module.mine.main;

import com.selviro.brocast.module.base.BaseFragment_MembersInjector;
import com.selviro.brocast.module.base.DataView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineMainFragmentMembersInjector implements MembersInjector<MineMainFragment> {
    private final Provider<DataView> presenterProvider;


    public MineMainFragmentMembersInjector(Provider<DataView> presenterProvider) {

        // This check runs only with JVM assertions on, so a null provider may otherwise be stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MineMainFragment> create(Provider<DataView> presenterProvider) {
        return new MineMainFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MineMainFragment instance) {
        // A null fragment is rejected with a NullPointerException before the base injector is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectFragmentWith(instance, presenterProvider);
    }


}
