/*
 * Declares a fragment-scoped component that combines NewsListModule with AppComponent's Context,
 * ApiService and DaoSession to inject a NewsListFragment.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.NewsListModule;
import com.selviro.brocast.module.news.newslist.NewsListFragment;

import dagger.Component;

/**
 * 文章列表页面依赖注入
 */
@FragmentScope
@Component(modules = NewsListModule.class, dependencies = AppComponent.class)
public interface NewsListFragmentComponent {

    void inject(NewsListFragment newsListFragment);
}
