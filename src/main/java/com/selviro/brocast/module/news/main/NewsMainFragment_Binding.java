/*
 * Binds NewsMainFragment's toolbar, tab layout, view pager, app bar and search icon to required
 * views found by id, and sends debounced clicks on the search icon to the fragment's onClick.
 * unbind nulls those fields and removes the click listener, so the fragment is no longer reachable
 * from the icon.
 */
package com.selviro.brocast.module.news.main;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class NewsMainFragment_Binding<T extends NewsMainFragment> extends BaseUnbinder<T> {

    /**
     * Kept so unbind can detach the listener from the same view it was set on.
     */
    private View searchIconView;

    public NewsMainFragment_Binding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mTabLayout = finder.findRequiredViewAsType(source,R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mAppbarBar = finder.findRequiredViewAsType(source, R.id.appbar_bar, "field 'mAppbarBar'", AppBarLayout.class);

        View view;
        // A single lookup serves both the field and the click handler, so the error description
        // names both.
        view =finder.findRequiredView(source, R.id.iv_news_asearch, "field 'mIvNewsAsearch' and method 'onClick'");
        target.mIvNewsAsearch = finder.castView(view,R.id.iv_news_asearch, "field 'mIvNewsAsearch'");
        searchIconView = view;
        // Repeat taps in quick succession are dropped, so search is opened once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewsMainFragment target = (NewsMainFragment) this.target;
        // Base unbinding runs first, and then the fragment's own fields are cleared through the
        // local cast target.
        super.unbind();
        target.mToolBar = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        target.mAppbarBar = null;

        target.mIvNewsAsearch = null;

        // Removing the listener breaks the icon's reference to the fragment through the anonymous
        // listener.
        searchIconView.setOnClickListener(null);
        searchIconView = null;
    }

}
