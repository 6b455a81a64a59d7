/*
 * Binds and releases the fragment's seven view fields. The constructor looks up each view by its
 * id in source and casts it to the field's type, passing a description of the field for error
 * messages. unbind captures the target, lets the base unbind run, then sets every view field to
 * null so the fragment keeps no view references afterwards.
 */
package com.selviro.brocast.module.news.newslist;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.SwipeRefreshLayoutCompat;

public class NewsListFragment_Unbinder<T extends NewsListFragment> extends BaseUnbinder<T> {
    public NewsListFragment_Unbinder(final T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
        target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mAppbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayoutCompat.class);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mConvenientBanner = finder.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind so that its fields can still be cleared after the
        // base unbind has run.
        NewsListFragment target = (NewsListFragment) this.target;
        super.unbind();

        target.mRvNewsList = null;
        target.mEmptyLayout = null;
        target.mAppbar = null;
        target.mSwipeRefresh = null;
        target.mToolbar = null;
        target.mTabLayout = null;
        target.mConvenientBanner = null;
    }
}
