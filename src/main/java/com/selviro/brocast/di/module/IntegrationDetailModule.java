/*
 * Holds an IntegrationDetailActivity and the extra string given at construction. It pairs them
 * into an IntegrationDetailPresenter and binds that presenter under the DataView type.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.mall.detail.IntegrationDetailActivity;
import com.selviro.brocast.module.mine.mall.detail.IntegrationDetailPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationDetailModule {
    private final IntegrationDetailActivity activity;
    /**
     * Passed through unchanged as the presenter's second argument. The module does not check it
     * for null or empty.
     */
    private final String extra;

    public IntegrationDetailModule(IntegrationDetailActivity activity, String extra) {
        this.activity = activity;
        this.extra = extra;
    }

    @Provides
    @ActivityScope
    public DataView provideDetailPresenter(){
        return new IntegrationDetailPresenter(activity,extra);
    }
}
