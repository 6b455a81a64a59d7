/*
 * Looks up the toolbar, list, empty layout and refresh layout for the activity when created and
 * stores them in its fields, then sets those fields back to null on unbind.
 */
package com.selviro.brocast.module.mine.mall.rule;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.widget.EmptyLayout;

public class IntegrationRuleViewBinding<T extends IntegrationRuleActivity> extends BaseActivityUnbinder<T> {
    public IntegrationRuleViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        // The quoted field name goes into the error ButterKnife raises if the view is absent or of
        // another type.
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
        target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can be cleared once the base unbind has finished.
        T target = this.target;

        super.unbind();

        target.mToolbar = null;
        target.mRvNewsList = null;
        target.mEmptyLayout = null;
        target.mSwipeRefresh = null;
    }
}
