/*
 * Dagger component in ActivityScope that injects an IntegrationRecordActivity with bindings from
 * IntegrationRecordModule and no parent or dependency component.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.IntegrationRecordModule;
import com.selviro.brocast.module.mine.mall.record.IntegrationRecordActivity;

import dagger.Component;

@ActivityScope
@Component(
        modules = {IntegrationRecordModule.class}
)
public interface IntegrationRecordComponent {
    void inject(IntegrationRecordActivity integrationRecordActivity);
}
