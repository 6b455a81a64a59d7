/*
 * Dagger component in ActivityScope whose single inject method fills an
 * IntegrationExchangeDetailActivity from IntegrationExchangeDetailModule, without relying on any
 * other component for its bindings.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.IntegrationExchangeDetailModule;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeDetailActivity;

import dagger.Component;

@ActivityScope
@Component(
        modules = {IntegrationExchangeDetailModule.class}
)
public interface IntegrationExchangeDetailComponent {
    void inject(IntegrationExchangeDetailActivity integrationExchangeDetailActivity);
}
