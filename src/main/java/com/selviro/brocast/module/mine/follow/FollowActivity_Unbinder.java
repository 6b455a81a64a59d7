/*
 * Binds FollowActivity's four views when constructed, after the base binder runs, and sets them
 * back to null on unbind.
 */
package com.selviro.brocast.module.mine.follow;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.flyco.tablayout.SlidingTabLayout;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.widget.EmptyLayout;

public class FollowActivity_Unbinder<T extends FollowActivity> extends BaseActivityUnbinder<T> {
  public FollowActivity_Unbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup requires a view with the given id and type. The string names the field for the
    // failure message.
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below can still be
    // cleared whatever the base does with its own reference.
    T target = this.target;

    super.unbind();

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mEmptyLayout = null;
    target.mToolbar = null;
  }
}
