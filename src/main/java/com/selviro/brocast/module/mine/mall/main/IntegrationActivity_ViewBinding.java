/*
 * Binds IntegrationActivity's annotated view fields from the given source through the Finder. It
 * also wires the back and next views to the activity's onClick through debouncing listeners. The
 * base binder receives the same target, finder and source first. unbind reverses the work: it
 * nulls every field this class bound and detaches both click listeners.
 */
package com.selviro.brocast.module.mine.mall.main;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.widget.EmptyLayout;

public class IntegrationActivity_ViewBinding<T extends IntegrationActivity> extends BaseActivityUnbinder<T> {

    /**
     * Kept only so unbind can remove this view's listener; it is nulled there.
     */
    private View backClickView;

    private View nextClickView;

    public IntegrationActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        // A required lookup fails with this description if the layout lacks the id, so a missing
        // view stops binding at once.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        backClickView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are looked up and cast in one step by
        // findRequiredViewAsType.
        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
        nextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
        target.mAppbarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
        target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
        target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local before super.unbind so the fields can still be reached and
        // cleared afterwards.
        IntegrationActivity target = this.target;
        super.unbind();

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvNext = null;
        target.mTitleLayout = null;
        target.mAppbarLayout = null;
        target.mRvNewsList = null;
        target.mEmptyLayout = null;
        target.mSwipeRefresh = null;

        // Call unbind at most once, because a second call would dereference these views after they
        // were nulled.
        backClickView.setOnClickListener(null);
        backClickView = null;
        nextClickView.setOnClickListener(null);
        nextClickView = null;
    }
}
