/*
 * Keeps a refresh layout's pull gesture enabled only when the app bar and list positions allow it.
 * Each AppBarLayout offset change and each RecyclerView scroll recomputes the enabled flag from
 * the latest app bar state and the list's scroll limits.
 */
package com.selviro.brocast.utils;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 功能描述： 控件之间滑动状态监听
 *
 * 说明：RecyclerView和AppBarLayout
 */
public class SwipyAppBarScrollListener extends RecyclerView.OnScrollListener implements AppBarLayout.OnOffsetChangedListener {

    private AppBarLayout appBarLayout;
    private ViewGroup swipeRefreshLayout;
    private RecyclerView recyclerView;

    /**
     * Starts true, so before the first offset callback a list that cannot scroll leaves refresh
     * enabled.
     */
    private boolean appBarExpanded = true;
    private boolean appBarCollapsed;

    public SwipyAppBarScrollListener(AppBarLayout appBarLayout, ViewGroup swipeRefreshLayout,
                                     RecyclerView recyclerView) {
        this.appBarLayout = appBarLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        attachListeners();
    }

    private void attachListeners() {
        // If any of the three views is null, no listener is registered and the enabled flag is
        // never updated.
        if (appBarLayout != null && recyclerView != null && swipeRefreshLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
            recyclerView.addOnScrollListener(this);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // nothing to do
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        updateSwipeEnabled();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Both flags are refreshed from the same offset before updateSwipeEnabled reads them.
        appBarExpanded = ScrollUtils.isOffsetNonNegative(verticalOffset);
        appBarCollapsed = ScrollUtils.isAppBarCollapsed(appBarLayout, verticalOffset);
        updateSwipeEnabled();
    }

    private void updateSwipeEnabled() {
        if (recyclerView != null && appBarLayout != null && swipeRefreshLayout != null) {
            // canScrollVertically with -1 checks upward and with 1 checks downward. A list that
            // can scroll neither way depends only on appBarExpanded.
            if (!ViewCompat.canScrollVertically(recyclerView, -1) && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                // Not scrollable
                swipeRefreshLayout.setEnabled(appBarExpanded);
            } else if (!appBarExpanded && !appBarCollapsed) {
                // The bar is neither expanded nor collapsed here, so refresh stays off.
                swipeRefreshLayout.setEnabled(false);

            } else {
                // Refresh is allowed at the list's top with the bar expanded, or at its bottom
                // with the bar collapsed.
                if (!ViewCompat.canScrollVertically(recyclerView, -1) && appBarExpanded) {
                    swipeRefreshLayout.setEnabled(true);
                } else if (appBarCollapsed && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }

            }
        }
    }

}
