/*
 * Hands a fragment to NewsListFragment_Unbinder, whose constructor binds the views; the returned
 * object later releases them.
 */
package com.selviro.brocast.module.news.newslist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsListFragment_ViewBinder implements ViewBinder<NewsListFragment> {

    @Override
    public Unbinder bind(final Finder finder, final NewsListFragment target, Object source) {
        return new NewsListFragment_Unbinder<>(target, finder, source);
    }
}
