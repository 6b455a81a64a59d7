/*
 * Dagger component in ActivityScope that injects an IntegrationExchangeActivity using
 * IntegrationExchangeModule, the one module it lists, and no dependency components at all.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.IntegrationExchangeModule;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeActivity;

import dagger.Component;

@ActivityScope
@Component(
        modules = {IntegrationExchangeModule.class}
)
public interface IntegrationExchangeComponent {
    void inject(IntegrationExchangeActivity integrationExchangeActivity);
}
