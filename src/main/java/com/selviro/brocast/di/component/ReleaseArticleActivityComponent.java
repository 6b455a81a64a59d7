/*
 * Declares an activity-scoped component, built only from ReleaseArticleModule with no dependency
 * on AppComponent, that injects a ReleaseArticleActivity's members.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.ReleaseArticleModule;
import com.selviro.brocast.module.mine.releaseArticle.ReleaseArticleActivity;

import dagger.Component;

/**
 * 发布观点页面依赖注入
 */
@ActivityScope
@Component(modules = ReleaseArticleModule.class)
public interface ReleaseArticleActivityComponent {

    void inject(ReleaseArticleActivity releaseArticleActivity);
}
