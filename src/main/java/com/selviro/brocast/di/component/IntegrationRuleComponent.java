/*
 * Dagger component in ActivityScope that injects an IntegrationRuleActivity from
 * IntegrationRuleModule; it lists no dependency components, so nothing else is needed.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.IntegrationRuleModule;
import com.selviro.brocast.module.mine.mall.rule.IntegrationRuleActivity;

import dagger.Component;

@ActivityScope
@Component(modules = IntegrationRuleModule.class)
public interface IntegrationRuleComponent {
  void inject(IntegrationRuleActivity integrationRuleActivity);
}
