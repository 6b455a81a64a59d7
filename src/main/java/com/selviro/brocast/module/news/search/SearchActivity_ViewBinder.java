/*
 * ButterKnife entry point for SearchActivity: bind casts the target and returns a new
 * SearchActivity_Unbinder, whose constructor does the binding.
 */
package com.selviro.brocast.module.news.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // A target that is not a SearchActivity throws ClassCastException here.
        return bindActivity(finder, (SearchActivity) target, source);
    }

    public Unbinder bindActivity(Finder finder, SearchActivity target, Object source) {
        return new SearchActivity_Unbinder<>(target, finder, source);
    }
}
