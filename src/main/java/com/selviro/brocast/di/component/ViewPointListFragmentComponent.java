/*
 * Declares a fragment-scoped component that takes ViewPointListModule plus AppComponent's Context,
 * ApiService and DaoSession bindings to inject a ViewPointListFragment's members.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.ViewPointListModule;
import com.selviro.brocast.module.mine.article.ViewPointListFragment;

import dagger.Component;

/**
 * 文章列表页面依赖注入
 */
@FragmentScope
@Component(modules = ViewPointListModule.class, dependencies = AppComponent.class)
public interface ViewPointListFragmentComponent {

    void inject(ViewPointListFragment viewPointListFragment);
}
