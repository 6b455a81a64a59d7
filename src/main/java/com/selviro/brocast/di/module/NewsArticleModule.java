/*
 * Binds the NewsArticlePresenter interface to a NewsArticlePresenterImpl built from the
 * NewsArticleActivity and the extra string, so consumers see only the interface.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.news.article.NewsArticleActivity;
import com.selviro.brocast.module.news.article.NewsArticlePresenter;
import com.selviro.brocast.module.news.article.NewsArticlePresenterImpl;

import dagger.Module;
import dagger.Provides;

/**
 * @das 新闻详情依赖注入module
 */
@Module
public class NewsArticleModule {
    private final NewsArticleActivity activity;
    private final String extra;

    public NewsArticleModule(NewsArticleActivity activity, String extra) {
        this.extra = extra;
        this.activity = activity;
    }

    /**
     * ActivityScope lets a component with that scope hand out one presenter for the component's
     * whole life.
     */
    @ActivityScope
    @Provides
    public NewsArticlePresenter provideArticlePresenter() {
        return new NewsArticlePresenterImpl(activity,extra);
    }

}
