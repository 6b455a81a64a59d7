/*
 * Dagger component in ActivityScope that injects an IntegrationActivity, drawing every binding
 * from IntegrationModule because it declares no component dependencies.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.IntegrationModule;
import com.selviro.brocast.module.mine.mall.main.IntegrationActivity;

import dagger.Component;

@ActivityScope
@Component(
        modules = IntegrationModule.class
)
public interface IntegrationComponent {
    void inject(IntegrationActivity integrationActivity);
}
