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
     * It holds a fragment despite the name; the binding is fragment-scoped.
     */
    private final MineMainFragment activity;

    public MineMainModule(MineMainFragment activity) {
        this.activity = activity;
    }

    @Provides
    @FragmentScope
    public DataView provideMainPresenter() {
        // One presenter per fragment component because of @FragmentScope.
        return new MineMainPresenter(activity);
    }
}
