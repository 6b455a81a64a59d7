// Replacement for the recycler library's setup helper: gives a RecyclerView its layout manager (a
// vertical list, optionally with dividers, or a grid of some columns) and then its adapter.
package com.liveBrocast.recycler.helper;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class RecyclerHelper {

    /** A vertical list; isDivided puts a divider between rows. */
    public static void initRecyclerView(Context context, RecyclerView view, boolean isDivided, RecyclerView.Adapter adapter) {
        view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        view.setItemAnimator(new DefaultItemAnimator());
        if (isDivided) {
            view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        view.setAdapter(adapter);
    }

    /** A grid of the given columns. */
    public static void initRecyclerView(Context context, RecyclerView view, RecyclerView.Adapter adapter, int column) {
        view.setLayoutManager(new GridLayoutManager(context, column));
        view.setItemAnimator(new DefaultItemAnimator());
        view.setAdapter(adapter);
    }

    public static void setupRecycler(Context context, RecyclerView view, boolean isDivided, RecyclerView.Adapter adapter) {
        initRecyclerView(context, view, isDivided, adapter);
    }

    public static void setupGridLayout(Context context, RecyclerView view, RecyclerView.Adapter adapter, int column) {
        initRecyclerView(context, view, adapter, column);
    }
}
