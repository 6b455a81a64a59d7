/*
 * Binds SearchActivity's layout views to its fields and routes clicks on the back and right-hand
 * views to onClick. The constructor looks up each view by id and fails if a required one is
 * absent; unbind later clears those fields and removes the two click listeners.
 */
package com.selviro.brocast.module.news.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;

public class SearchActivity_Unbinder<T extends SearchActivity> extends BaseActivityUnbinder<T> {
    /**
     * Kept so unbind can remove the click listeners installed on these two views.
     */
    private View leftView;
    private View rightView;

    public SearchActivity_Unbinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        // The description string names the field and the method and is used in the error raised
        // when the view cannot be found.
        View ivLeftView = finder.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onClick'");
        target.mIvLeft = finder.castView(ivLeftView, R.id.ivLeft, "field 'mIvLeft'");
        leftView = ivLeftView;
        // DebouncingOnClickListener drops clicks that follow too closely, so a double tap neither
        // finishes the activity twice nor starts the search twice.
        ivLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mEtKey = finder.findRequiredViewAsType(source, R.id.etKey, "field 'mEtKey'", EditText.class);
        View tvRightView = finder.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = finder.castView(tvRightView, R.id.tvRight, "field 'mTvRight'");
        rightView = tvRightView;
        tvRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mRvSeacher = finder.findRequiredViewAsType(source, R.id.rv_seacher, "field 'mRvSeacher'", LinearLayout.class);
        target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = (SearchActivity) this.target;
        super.unbind();
        target.mIvLeft = null;
        target.mEtKey = null;
        target.mTvRight = null;
        target.mRvSeacher = null;
        target.mRvNewsList = null;

        // Removing the listeners drops their reference to the activity.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
