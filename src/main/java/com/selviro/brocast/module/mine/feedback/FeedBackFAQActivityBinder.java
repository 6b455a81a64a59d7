/*
 * Binds FeedBackFAQActivity's ten view fields from the layout and attaches debouncing click
 * listeners to the back, send and picture views. Each listener passes the clicked view to the
 * activity's onClick, which switches on its id. The three clickable views are kept in fields so
 * that unbind, after nulling the ten view fields, can detach their listeners.
 */
package com.selviro.brocast.module.mine.feedback;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.widget.EmptyLayout;

public class FeedBackFAQActivityBinder<T extends FeedBackFAQActivity> extends BaseActivityUnbinder<T> {
  private View backView;

  private View nextView;

  private View feedBackPicView;

  public FeedBackFAQActivityBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, so the field and the stored reference used at unbind point to the same view. The
    // description names both uses for the missing-view error.
    backView = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(backView, R.id.iv_back, "field 'mIvBack'");
    // Passing p0 through lets onClick tell the three sources apart by view id.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    nextView = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(nextView, R.id.tv_next, "field 'mTvNext'");
    nextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mAppbarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mEtFeedback = finder.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtFeedback'", EditText.class);
    feedBackPicView = finder.findRequiredView(source, R.id.iv_feed_back_pic, "field 'mIvFeedBackPic' and method 'onClick'");
    target.mIvFeedBackPic = finder.castView(feedBackPicView, R.id.iv_feed_back_pic, "field 'mIvFeedBackPic'");
    feedBackPicView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtFeedBackPhone = finder.findRequiredViewAsType(source, R.id.et_feed_back_phone, "field 'mEtFeedBackPhone'", EditText.class);
    target.mTvFeedBackPhone = finder.findRequiredViewAsType(source, R.id.tv_feed_back_phone, "field 'mTvFeedBackPhone'", TextView.class);
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    super.unbind();

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvNext = null;
    target.mTitleLayout = null;
    target.mAppbarLayout = null;
    target.mEtFeedback = null;
    target.mIvFeedBackPic = null;
    target.mEtFeedBackPhone = null;
    target.mTvFeedBackPhone = null;
    target.mEmptyLayout = null;

    // Removing the listeners means these views no longer reference the activity through the
    // anonymous listeners.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    feedBackPicView.setOnClickListener(null);
    feedBackPicView = null;
  }
}
