/*
 * Declares an activity-scoped component that combines SearchModule with AppComponent's bindings;
 * its inject() fills a SearchActivity's injected members.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.SearchModule;
import com.selviro.brocast.module.news.search.SearchActivity;

import dagger.Component;

/**
 * 搜索页面依赖注入
 */
@ActivityScope
@Component(modules = SearchModule.class, dependencies = AppComponent.class)
public interface SearchActivityComponent {
    void inject(SearchActivity searchActivity);
}
