/*
 * Binds DataView to a MineMainPresenter built from the MineMainFragment passed in. The binding
 * uses FragmentScope rather than ActivityScope, so it belongs in a component carrying that scope.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.main.MineMainFragment;
import com.selviro.brocast.module.mine.main.MineMainPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MineMainModule {
    /**
     * The binding is fragment-scoped.
     */
    private final MineMainFragment fragment;

    public MineMainModule(MineMainFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public DataView provideMainPresenter() {
        return new MineMainPresenter(fragment);
    }
}
