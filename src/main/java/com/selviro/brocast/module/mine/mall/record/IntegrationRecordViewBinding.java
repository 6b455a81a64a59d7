/*
 * Looks up the four views of the list screen and stores them in the activity's fields when
 * created, then clears those fields on unbind. The base class keeps the target that unbind works
 * on.
 */
package com.selviro.brocast.module.mine.mall.record;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.widget.EmptyLayout;

public class IntegrationRecordViewBinding<T extends IntegrationRecordActivity> extends BaseActivityUnbinder<T> {
    public IntegrationRecordViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        // The field description names the field in the exception ButterKnife throws when a view is
        // missing or has the wrong type.
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
        target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Holds a local reference so the fields can still be cleared after the base unbind has
        // run.
        T target = this.target;

        super.unbind();

        target.mToolbar = null;
        target.mRvNewsList = null;
        target.mEmptyLayout = null;
        target.mSwipeRefresh = null;
    }
}
