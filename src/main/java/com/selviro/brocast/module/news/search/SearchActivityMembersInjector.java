/*
 * Dagger members injector for SearchActivity: it holds one provider for the presenter and one for
 * the adapter, and injectMembers fills both into a given activity. The presenter goes through
 * BaseActivity's injector, while the adapter field is set here directly.
 */
package com.selviro.brocast.module.news.search;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.selviro.brocast.module.news.newslist.NewsListView;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
    private final Provider<NewsListView> presenterProvider;
    private final Provider<BaseQuickAdapter> adapterProvider;

    /**
     * These null checks run only when Java assertions are enabled; otherwise a null provider fails
     * later, at injection.
     */
    public SearchActivityMembersInjector(Provider<NewsListView> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<SearchActivity> create(Provider<NewsListView> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
        return new SearchActivityMembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class fields are injected before the activity's own adapter field.
            BaseActivity_MembersInjector.injectActivityWith(instance, this.presenterProvider);
            instance.adapter = this.adapterProvider.get();
        }
    }

    /**
     * Sets only the adapter, with neither the presenter nor the null check on the instance.
     */
    public static void injectAdapter(SearchActivity instance, Provider<BaseQuickAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }
}
