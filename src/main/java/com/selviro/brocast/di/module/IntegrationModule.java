/*
 * Supplies two bindings from one IntegrationActivity: an IntegrationPresenter bound as DataView
 * and an IntegrationAdapter bound as BaseQuickAdapter. Neither provider takes the other's result,
 * so the two are built independently.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.IntegrationAdapter;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.mall.main.IntegrationActivity;
import com.selviro.brocast.module.mine.mall.main.IntegrationPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationModule {

    private final IntegrationActivity activity;

    public IntegrationModule(IntegrationActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public DataView provideIntegrationPresenter(){
        return new IntegrationPresenter(activity);
    }

    /**
     * Several modules here also provide BaseQuickAdapter. A component that installed two of them
     * would have a duplicate binding, which Dagger rejects.
     */
    @Provides
    @ActivityScope
    public BaseQuickAdapter provideAdapter() {
        return new IntegrationAdapter(activity);
    }
}
