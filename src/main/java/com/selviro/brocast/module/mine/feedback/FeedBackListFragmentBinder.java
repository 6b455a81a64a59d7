/*
 * Binds the FeedBackListFragment's RecyclerView from the layout on construction, and nulls that
 * field on unbind after the base unbinder has run.
 */
package com.selviro.brocast.module.mine.feedback;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class FeedBackListFragmentBinder<T extends FeedBackListFragment> extends BaseUnbinder<T> {
  public FeedBackListFragmentBinder(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    super.unbind();

    target.mRvNewsList = null;
  }
}
