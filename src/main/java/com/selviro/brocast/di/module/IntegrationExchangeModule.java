/*
 * Binds DataView to an ExchangePresenter made from the IntegrationExchangeActivity passed in. The
 * module holds no other state.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeActivity;
import com.selviro.brocast.module.mine.mall.exchange.ExchangePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationExchangeModule {
    private final IntegrationExchangeActivity activity;

    public IntegrationExchangeModule(IntegrationExchangeActivity activity) {
        this.activity = activity;
    }

    /**
     * Scoped with ActivityScope, so a component carrying that scope reuses the first presenter
     * rather than building one per injection.
     */
    @Provides
    @ActivityScope
    public DataView provideExchangePresenter(){
        return new ExchangePresenter(activity);
    }
}
