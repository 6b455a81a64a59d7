/*
 * Declares a fragment-scoped component, configured by CollectListModule, whose only method fills a
 * CollectListFragment's injected members.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.CollectListModule;
import com.selviro.brocast.module.mine.collect.CollectListFragment;

import dagger.Component;

/**
 * 文章列表页面依赖注入
 */
@FragmentScope
@Component(modules = CollectListModule.class)
public interface CollectListFragmentComponent {

    void inject(CollectListFragment collectListFragment);
}
