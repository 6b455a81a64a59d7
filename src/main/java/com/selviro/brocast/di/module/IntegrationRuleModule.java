/*
 * Builds the rule screen's IntegrationRulePresenter, bound as BasePresenter, and its
 * IntegrationRuleAdapter, bound as BaseQuickAdapter, both from the IntegrationRuleActivity held
 * since construction.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.IntegrationRuleAdapter;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.mine.mall.rule.IntegrationRuleActivity;
import com.selviro.brocast.module.mine.mall.rule.IntegrationRulePresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationRuleModule {

    private final IntegrationRuleActivity activity;

    public IntegrationRuleModule(IntegrationRuleActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public BasePresenter provideRulePresenter(){
        return new IntegrationRulePresenter(activity);
    }

    /**
     * This adapter shares the BaseQuickAdapter type with several other modules here. A component
     * may therefore install only one of those modules without a duplicate-binding error.
     */
    @Provides
    @ActivityScope
    public BaseQuickAdapter provideAdapter() {
        return new IntegrationRuleAdapter(activity);
    }
}
