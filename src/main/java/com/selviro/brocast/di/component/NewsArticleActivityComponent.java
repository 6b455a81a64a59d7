/*
 * Declares an activity-scoped component, configured only by NewsArticleModule, whose inject()
 * fills a NewsArticleActivity's injected members.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.NewsArticleModule;
import com.selviro.brocast.module.news.article.NewsArticleActivity;

import dagger.Component;

/**
 * 文章详情页面依赖注入
 */
@ActivityScope
@Component(modules = NewsArticleModule.class)
public interface NewsArticleActivityComponent {

    void inject(NewsArticleActivity newsArticleActivity);
}
