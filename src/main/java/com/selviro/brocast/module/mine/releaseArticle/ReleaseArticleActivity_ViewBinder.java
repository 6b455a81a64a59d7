/*
 * Adapts the untyped view-binding entry point to ReleaseArticleActivity by casting the target and
 * handing off to ReleaseArticleActivity_ViewBinding, which does the lookups.
 */
package com.selviro.brocast.module.mine.releaseArticle;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReleaseArticleActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
         return bindActivity(finder, (ReleaseArticleActivity) target, source);
    }

    public Unbinder bindActivity(Finder finder, ReleaseArticleActivity target, Object source) {
        // Each call builds a fresh binding that is also its own Unbinder.
        return new ReleaseArticleActivity_ViewBinding<>(target, finder, source);
    }
}
