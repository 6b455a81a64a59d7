/*
 * Provides the record screen's pieces from one IntegrationRecordActivity: an
 * IntegrationRecordPresenter bound as BasePresenter and an IntegrationRecordAdapter bound as
 * BaseQuickAdapter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.IntegrationRecordAdapter;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.mine.mall.record.IntegrationRecordActivity;
import com.selviro.brocast.module.mine.mall.record.IntegrationRecordPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationRecordModule {

    private final IntegrationRecordActivity activity;

    public IntegrationRecordModule(IntegrationRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * Both providers carry ActivityScope, so within one component of that scope the presenter and
     * the adapter are each created once.
     */
    @Provides
    @ActivityScope
    public BasePresenter provideRecordPresenter(){
        return new IntegrationRecordPresenter(activity);
    }

    @Provides
    @ActivityScope
    public BaseQuickAdapter provideAdapter() {
        return new IntegrationRecordAdapter(activity);
    }
}
