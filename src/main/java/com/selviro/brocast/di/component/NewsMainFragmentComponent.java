/*
 * Declares a fragment-scoped component that uses NewsMainModule and depends on AppComponent for
 * shared bindings to inject a NewsMainFragment.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.NewsMainModule;
import com.selviro.brocast.module.news.main.NewsMainFragment;

import dagger.Component;

/**
 * 主页面依赖注入
 */
@FragmentScope
@Component(modules = NewsMainModule.class, dependencies = AppComponent.class)
public interface NewsMainFragmentComponent {

    void inject(NewsMainFragment newsMainFragment);
}
