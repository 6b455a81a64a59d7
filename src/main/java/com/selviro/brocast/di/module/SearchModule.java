/*
 * Dagger module for the search screen: it holds the SearchActivity, a keyword and an int position,
 * and builds from them a NewsListPresenter, exposed as NewsListView, plus a NewsMultiListAdapter
 * exposed as BaseQuickAdapter. Each method constructs a new object per call.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.NewsMultiListAdapter;
import com.selviro.brocast.module.news.search.SearchActivity;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.news.newslist.NewsListView;
import com.selviro.brocast.module.news.newslist.NewsListPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {
    private final String keyword;
    private final int position;
    private final SearchActivity activity;

    public SearchModule(SearchActivity searchActivity, String keyword, int position) {
        activity = searchActivity;
        this.keyword = keyword;
        this.position = position;
    }

    @ActivityScope
    @Provides
    public NewsListView providePresenter() {
        // The presenter receives the keyword and position exactly as passed to the constructor;
        // the module keeps no other state.
        return new NewsListPresenter(activity, keyword, position);
    }

    @ActivityScope
    @Provides
    public BaseQuickAdapter provideAdapter() {
        return new NewsMultiListAdapter(activity, "");
    }
}
