/*
 * Binds FeedBackActivity's toolbar, tab layout, view pager and app bar to the layout, and wires
 * the add-feedback view to the activity's no-argument onClick through a debouncing listener.
 * unbind nulls the four view fields, detaches that listener and drops the stored view.
 */
package com.selviro.brocast.module.mine.feedback;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.flyco.tablayout.SlidingTabLayout;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;

public class FeedBackActivityBinder<T extends FeedBackActivity> extends BaseActivityUnbinder<T> {
  /**
   * Held so that unbind can remove the listener from the same view it was set on.
   */
  private View feedBackAddView;

  public FeedBackActivityBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mAppbarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    feedBackAddView = finder.findRequiredView(source, R.id.tv_feed_back_add, "method 'onClick'");
    // DebouncingOnClickListener ignores rapid repeat clicks. The target is final so this anonymous
    // listener can call its onClick.
    feedBackAddView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    super.unbind();

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAppbarLayout = null;

    // Clearing the listener removes the view's reference to the listener, which holds the
    // activity, before the view field itself is dropped.
    feedBackAddView.setOnClickListener(null);
    feedBackAddView = null;
  }
}
