/*
 * Splits four constructor values between two fragment-scoped bindings. The fragment, extra and
 * position go to a NewsListPresenter bound as NewsListView, while the fragment's context and the
 * category go to a NewsMultiListAdapter bound as BaseQuickAdapter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.NewsMultiListAdapter;
import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.news.newslist.NewsListFragment;
import com.selviro.brocast.module.news.newslist.NewsListPresenter;
import com.selviro.brocast.module.news.newslist.NewsListView;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsListModule {
    private final NewsListFragment fragment;
    private final String extra;
    private final String category;
    private final int position;

    public NewsListModule(NewsListFragment fragment, String extra, String category,int position) {
        this.fragment = fragment;
        this.extra = extra;
        this.category = category;
        this.position = position;
    }

    @FragmentScope
    @Provides
    public NewsListView provideListPresenter() {
        return new NewsListPresenter(fragment,extra,position);
    }

    @Provides
    @FragmentScope
    public BaseQuickAdapter provideAdapter() {
        // getContext() is read here, not in the constructor. An Android Fragment returns null from
        // it while detached, so this should run only once the fragment is attached.
        return new NewsMultiListAdapter(fragment.getContext(),category);
    }
}
