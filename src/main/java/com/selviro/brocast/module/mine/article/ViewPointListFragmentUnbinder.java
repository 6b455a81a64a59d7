/*
 * Looks up the fragment's RecyclerView and empty-state TextView by id in the given source when
 * constructed, failing if either is missing or of another type. unbind runs the base unbind and
 * then nulls both fields, so the fragment keeps no view references afterwards.
 */
package com.selviro.brocast.module.mine.article;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class ViewPointListFragmentUnbinder<T extends ViewPointListFragment> extends BaseUnbinder<T> {
  public ViewPointListFragmentUnbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
    target.mDefaultBg = finder.findRequiredViewAsType(source, R.id.default_bg, "field 'mDefaultBg'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewPointListFragment target = this.target;
    super.unbind();

    target.mRvNewsList = null;
    target.mDefaultBg = null;
  }
}
