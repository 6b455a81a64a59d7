/*
 * Binds CollectActivity's view fields from a layout source through the Finder, after the base
 * binder has done its own binding in super. The back, next and delete views are looked up once,
 * then stored in the activity and in this binder, and wired to the activity's single onClick
 * through debouncing listeners. A required view that is absent makes the lookup fail, and the
 * description string names the field in that failure. unbind reverses the work: it runs the base
 * unbind, nulls every field it set, then detaches the three listeners. It can run only once,
 * because a second call would dereference the view fields it already nulled.
 */
package com.selviro.brocast.module.mine.collect;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.flyco.tablayout.SlidingTabLayout;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.PhotoViewPager;

public class CollectActivityUnbinder<T extends CollectActivity> extends BaseActivityUnbinder<T> {
  /**
   * Each of these three fields keeps a clickable view so unbind can remove the listener set in the
   * constructor.
   */
  private View ivBackView;
  private View tvNextView;
  private View btnCollectDeleteView;

  public CollectActivityUnbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    View view;
    // The view is fetched once and then cast, because the same instance must serve both the
    // mIvBack field and the click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    ivBackView = view;
    // The debouncing listener filters rapid repeated clicks before it forwards to target.onClick.
    // All three views share that handler, so onClick must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mAppbarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", PhotoViewPager.class);
    view = finder.findRequiredView(source, R.id.btn_collect_delete, "field 'mBtnCollectDelete' and method 'onClick'");
    target.mBtnCollectDelete = finder.castView(view, R.id.btn_collect_delete, "field 'mBtnCollectDelete'");
    btnCollectDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBottomNav = finder.findRequiredViewAsType(source, R.id.bottom_nav, "field 'mBottomNav'", LinearLayout.class);
    target.mTvTabLayout = finder.findRequiredViewAsType(source, R.id.tv_tab_layout, "field 'mTvTabLayout'", Button.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() runs, so the clearing below uses the reference the
    // bindings were made on, whatever the base does with its own copy.
    T target = this.target;

    super.unbind();
    target.mTabLayout = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvNext = null;
    target.mTitleLayout = null;
    target.mAppbarLayout = null;
    target.mEmptyLayout = null;
    target.mViewPager = null;
    target.mBtnCollectDelete = null;
    target.mBottomNav = null;
    target.mTvTabLayout = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity. These fields are
    // nulled right after, which is why unbind cannot be repeated.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    btnCollectDeleteView.setOnClickListener(null);
    btnCollectDeleteView = null;
  }
}
