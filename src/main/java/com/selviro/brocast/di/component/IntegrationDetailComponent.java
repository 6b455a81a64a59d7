/*
 * Dagger component in ActivityScope that injects an IntegrationDetailActivity;
 * IntegrationDetailModule is its sole source of bindings, with no component dependencies.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.IntegrationDetailModule;
import com.selviro.brocast.module.mine.mall.detail.IntegrationDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = {IntegrationDetailModule.class})
public interface IntegrationDetailComponent {
   void inject(IntegrationDetailActivity integrationDetailActivity);
}
