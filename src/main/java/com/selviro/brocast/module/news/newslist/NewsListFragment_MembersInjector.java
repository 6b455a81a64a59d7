/*
 * Injects a NewsListFragment. The base fragment's members are filled from viewProvider through
 * BaseFragment_MembersInjector, then adapter is taken from adapterProvider. The providers are
 * checked with assert, which only runs when assertions are enabled, and a null fragment throws
 * NullPointerException. injectAdapter sets only the adapter.
 */
package com.selviro.brocast.module.news.newslist;

import dagger.MembersInjector;
import com.selviro.brocast.module.base.BaseFragment_MembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import javax.inject.Provider;

public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
    private final Provider<NewsListView> viewProvider;
    private final Provider<BaseQuickAdapter> adapterProvider;

    public NewsListFragment_MembersInjector(Provider<NewsListView> viewProvider,
            Provider<BaseQuickAdapter> adapterProvider) {
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<NewsListFragment> create(
            Provider<NewsListView> viewProvider,
            Provider<BaseQuickAdapter> adapterProvider) {
        return new NewsListFragment_MembersInjector(viewProvider, adapterProvider);
    }

    @Override
    public void injectMembers(NewsListFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(NewsListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectFragmentWith(instance, viewProvider);
        instance.adapter = adapterProvider.get();
    }

    public static void injectAdapter(NewsListFragment instance,
            Provider<BaseQuickAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }
}
