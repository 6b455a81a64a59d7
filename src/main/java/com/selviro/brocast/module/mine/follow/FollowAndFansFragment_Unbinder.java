/*
 * Binds the fragment's recycler view and empty layout when constructed, after the base binder
 * runs, and sets both back to null on unbind.
 */
package com.selviro.brocast.module.mine.follow;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.EmptyLayout;

public class FollowAndFansFragment_Unbinder<T extends FollowAndFansFragment> extends BaseUnbinder<T> {
  public FollowAndFansFragment_Unbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup requires a view with the given id and type. The string names the field for the
    // failure message.
    target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind(), so both fields can still be cleared
    // afterwards.
    T target = this.target;

    super.unbind();

    target.mRvNewsList = null;
    target.mEmptyLayout = null;
  }
}
