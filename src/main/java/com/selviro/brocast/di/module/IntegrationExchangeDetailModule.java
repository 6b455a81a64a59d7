/*
 * Builds the exchange-detail presenter as an ExchangeOnePresenter from the activity and an id
 * string, and binds it under BasePresenter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeDetailActivity;
import com.selviro.brocast.module.mine.mall.exchange.ExchangeOnePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationExchangeDetailModule {
    private final IntegrationExchangeDetailActivity activity;
    private final String extra;

    public IntegrationExchangeDetailModule(IntegrationExchangeDetailActivity activity,
                                            String integrationId) {
        this.activity = activity;
        this.extra = integrationId;
    }

    @Provides
    @ActivityScope
    public BasePresenter provideExchangeDetailPresenter() {
        return new ExchangeOnePresenter(activity,extra);
    }
}
