/*
 * Binds the fragment's news RecyclerView after the base binding and clears it after the base
 * unbinding. Binding fails if the layout lacks rv_news_list.
 */
package com.selviro.brocast.module.mine.collect;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class CollectListFragmentUnbinder<T extends CollectListFragment> extends BaseUnbinder<T> {
  public CollectListFragmentUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.mRvNewsList = null;
  }
}
