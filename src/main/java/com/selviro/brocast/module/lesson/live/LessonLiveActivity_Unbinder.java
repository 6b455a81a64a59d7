/*
 * Binds LessonLiveActivity's view fields to the views in its layout and routes four of them to the
 * activity's onClick. The constructor looks up each view through the Finder and assigns it to the
 * target's field. For the record, play, full-screen and add-PPT views it also installs a click
 * listener and keeps the view in a field here. unbind later clears every target field and removes
 * those four listeners, so the activity no longer holds the views once it is unbound.
 */
package com.selviro.brocast.module.lesson.live;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.widget.EmptyLayout;
import com.netease.vcloud.video.render.NeteaseView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class LessonLiveActivity_Unbinder<T extends LessonLiveActivity> extends BaseActivityUnbinder<T> {
  /**
   * These four fields exist only so that unbind can remove the listeners set in the constructor.
   */
  private View recordView;

  private View playView;

  private View fullScreenView;

  private View addPptView;

  public LessonLiveActivity_Unbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if the id is missing from the source or the view has another
    // type, so a layout change that drops one of these ids fails at bind time instead of later.
    target.mFlToolbar = finder.findRequiredViewAsType(source, R.id.fl_toolbar, "field 'mFlToolbar'", FrameLayout.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSlidingLayout = finder.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mSlidingLayout'", SlidingUpPanelLayout.class);
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mIcLessonArrow = finder.findRequiredViewAsType(source, R.id.ic_lesson_arrow, "field 'mIcLessonArrow'", ImageView.class);
    target.mTvLessonLiveingStartTime = finder.findRequiredViewAsType(source, R.id.tv_lesson_liveing_start_time, "field 'mTvLessonLiveingStartTime'", TextView.class);
    // The description string goes into the error message when the view is missing. The view is
    // found once and cast separately, so the same instance both fills mRecord and receives the
    // listener.
    View recordRoot = finder.findRequiredView(source, R.id.record, "field 'mRecord' and method 'onClick'");
    target.mRecord = finder.castView(recordRoot, R.id.record, "field 'mRecord'");
    recordView = recordRoot;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onClick once. All four listeners call the same
    // target.onClick, which receives the clicked view as its argument.
    recordRoot.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View playRoot = finder.findRequiredView(source, R.id.play, "field 'mPlay' and method 'onClick'");
    target.mPlay = finder.castView(playRoot, R.id.play, "field 'mPlay'");
    playView = playRoot;
    playRoot.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mVideoview = finder.findRequiredViewAsType(source, R.id.videoview, "field 'mVideoview'", NeteaseView.class);
    View fullScreenRoot = finder.findRequiredView(source, R.id.btn_lesson_full_screen, "field 'mBtnLessonFullScreen' and method 'onClick'");
    target.mBtnLessonFullScreen = finder.castView(fullScreenRoot, R.id.btn_lesson_full_screen, "field 'mBtnLessonFullScreen'");
    fullScreenView = fullScreenRoot;
    fullScreenRoot.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mFlFullScreen = finder.findRequiredViewAsType(source, R.id.fl_full_screen, "field 'mFlFullScreen'", FrameLayout.class);
    target.mTvLessonAddPpt = finder.findRequiredViewAsType(source, R.id.tv_lesson_add_ppt, "field 'mTvLessonAddPpt'", ImageView.class);
    View addPptRoot = finder.findRequiredView(source, R.id.rv_lesson_add_ppt, "field 'mRvLessonAddPpt' and method 'onClick'");
    target.mRvLessonAddPpt = finder.castView(addPptRoot, R.id.rv_lesson_add_ppt, "field 'mRvLessonAddPpt'");
    addPptView = addPptRoot;
    addPptRoot.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
    target.mConvenientBanner = finder.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mRvLessonArrow = finder.findRequiredViewAsType(source, R.id.rv_lesson_arrow, "field 'mRvLessonArrow'", RelativeLayout.class);
    target.mLvLessonArrow = finder.findRequiredViewAsType(source, R.id.lv_lesson_arrow, "field 'mLvLessonArrow'", LinearLayout.class);
    target.mTvLessonStatus = finder.findRequiredViewAsType(source, R.id.tv_lesson_status, "field 'mTvLessonStatus'", TextView.class);
    target.mLvLiveingHead = finder.findRequiredViewAsType(source, R.id.lv_liveing_head, "field 'mLvLiveingHead'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the clearing below works on this copy
    // whatever the base class does with its own reference.
    T target = this.target;
    super.unbind();

    // Nulling each field releases the activity's hold on the views. The set of fields cleared here
    // must match the set assigned in the constructor.
    target.mFlToolbar = null;
    target.mToolbar = null;
    target.mSlidingLayout = null;
    target.mEmptyLayout = null;
    target.mIcLessonArrow = null;
    target.mTvLessonLiveingStartTime = null;
    target.mRecord = null;
    target.mPlay = null;
    target.mVideoview = null;
    target.mBtnLessonFullScreen = null;
    target.mFlFullScreen = null;
    target.mTvLessonAddPpt = null;
    target.mRvLessonAddPpt = null;
    target.mRvNewsList = null;
    target.mConvenientBanner = null;
    target.mRvLessonArrow = null;
    target.mLvLessonArrow = null;
    target.mTvLessonStatus = null;
    target.mLvLiveingHead = null;

    // Listeners are removed before the view references are dropped. This needs the fields to still
    // be set, so unbind is meant to run once per binding.
    recordView.setOnClickListener(null);
    recordView = null;
    playView.setOnClickListener(null);
    playView = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    addPptView.setOnClickListener(null);
    addPptView = null;
  }
}
