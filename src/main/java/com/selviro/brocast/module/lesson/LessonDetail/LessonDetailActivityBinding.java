/*
 * Connects a LessonDetailActivity to the views of its inflated layout, and later disconnects it.
 * The constructor looks up each view by id through the ButterKnife Finder and casts it into the
 * matching activity field. For five clickable containers it also installs a debouncing listener
 * that forwards to the activity's single onClick method. unbind runs after construction: it clears
 * every activity field the constructor set, then detaches the five listeners through the binding's
 * own view references.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;

/**
 * T is bounded by LessonDetailActivity, so this binding also serves subclasses. Every target field
 * written here must be reachable from this package, which means none of them can be private.
 */
public class LessonDetailActivityBinding<T extends LessonDetailActivity> extends BaseActivityUnbinder<T> {
  /**
   * Untyped references to the five views that carry click listeners. They are kept apart from the
   * typed activity fields so that unbind can still remove the listeners after those fields are
   * nulled.
   */
  private View lvLessonLargerView;
  private View lvLessonRemindView;
  private View rvAuthorIntroductionView;
  private View rvVideoDetailView;
  private View bottomNavView;

  /**
   * Each findRequired call throws when its id is absent from the layout, and the quoted field
   * description is used in the error. A layout missing any of these ids therefore fails here at
   * bind time rather than later with a null field. target is final because the anonymous listeners
   * capture it.
   */
  public LessonDetailActivityBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvLessonLarger = finder.findRequiredViewAsType(source, R.id.iv_lesson_larger, "field 'mIvLessonLarger'", ImageView.class);
    target.mIvLessonView = finder.findRequiredViewAsType(source, R.id.iv_lesson_view, "field 'mIvLessonView'", TextView.class);
    // For clickable views the lookup and the cast are split. The untyped view is kept for later
    // listener removal, while castView infers the field's own type from the assignment.
    View view = finder.findRequiredView(source, R.id.lv_lesson_larger, "field 'mLvLessonLarger' and method 'onClick'");
    target.mLvLessonLarger = finder.castView(view, R.id.lv_lesson_larger, "field 'mLvLessonLarger'");
    lvLessonLargerView = view;
    // The debouncing listener ignores a repeat click that arrives before it has re-enabled itself,
    // so a fast double tap reaches onClick only once. All five listeners pass the tapped view, so
    // the activity must branch on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvLessonAvater = finder.findRequiredViewAsType(source, R.id.iv_lesson_avater, "field 'mIvLessonAvater'", CircleImageView.class);
    target.mTvLessonTitle = finder.findRequiredViewAsType(source, R.id.tv_lesson_title, "field 'mTvLessonTitle'", TextView.class);
    target.mTvLessonRemind = finder.findRequiredViewAsType(source, R.id.tv_lesson_remind, "field 'mTvLessonRemind'", TextView.class);
    target.mTglLessonRemind = finder.findRequiredViewAsType(source, R.id.tgl_lesson_remind, "field 'mTglLessonRemind'", ImageView.class);
    // view is reused for the next clickable lookup; its previous value is already saved in
    // lvLessonLargerView.
    view = finder.findRequiredView(source, R.id.lv_lesson_remind, "field 'mLvLessonRemind' and method 'onClick'");
    target.mLvLessonRemind = finder.castView(view, R.id.lv_lesson_remind, "field 'mLvLessonRemind'");
    lvLessonRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLessonNameAuthor = finder.findRequiredViewAsType(source, R.id.tv_lesson_name_author, "field 'mTvLessonNameAuthor'", TextView.class);
    target.mTvLessonAuthor = finder.findRequiredViewAsType(source, R.id.tv_lesson_author, "field 'mTvLessonAuthor'", TextView.class);
    target.mTvLessonRelease = finder.findRequiredViewAsType(source, R.id.tv_lesson_release, "field 'mTvLessonRelease'", TextView.class);
    view = finder.findRequiredView(source, R.id.rv_lesson_author_introduction, "field 'mRvLessonAuthorIntroduction' and method 'onClick'");
    target.mRvLessonAuthorIntroduction = finder.castView(view, R.id.rv_lesson_author_introduction, "field 'mRvLessonAuthorIntroduction'");
    rvAuthorIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_lesson_video_detail, "field 'mRvLessonVideoDetail' and method 'onClick'");
    target.mRvLessonVideoDetail = finder.castView(view, R.id.rv_lesson_video_detail, "field 'mRvLessonVideoDetail'");
    rvVideoDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLessonReceiveer = finder.findRequiredViewAsType(source, R.id.tv_lesson_receiveer, "field 'mTvLessonReceiveer'", TextView.class);
    target.mRvLessonReceiveer = finder.findRequiredViewAsType(source, R.id.rv_lesson_receiveer, "field 'mRvLessonReceiveer'", RelativeLayout.class);
    target.mTvLessonVideoTotalTime = finder.findRequiredViewAsType(source, R.id.tv_lesson_video_total_time, "field 'mTvLessonVideoTotalTime'", TextView.class);
    target.mRvLessonVideoTotalTime = finder.findRequiredViewAsType(source, R.id.rv_lesson_video_total_time, "field 'mRvLessonVideoTotalTime'", RelativeLayout.class);
    target.mTvLessonVideoStartTime = finder.findRequiredViewAsType(source, R.id.tv_lesson_video_start_time, "field 'mTvLessonVideoStartTime'", TextView.class);
    target.mRvLessonVideoStartTime = finder.findRequiredViewAsType(source, R.id.rv_lesson_video_start_time, "field 'mRvLessonVideoStartTime'", RelativeLayout.class);
    target.mTvLessonTotalParticipation = finder.findRequiredViewAsType(source, R.id.tv_lesson_total_participation, "field 'mTvLessonTotalParticipation'", TextView.class);
    target.mRvLessonTotalParticipation = finder.findRequiredViewAsType(source, R.id.rv_lesson_total_participation, "field 'mRvLessonTotalParticipation'", RelativeLayout.class);
    target.mTvLessonCollect = finder.findRequiredViewAsType(source, R.id.tv_lesson_collect, "field 'mTvLessonCollect'", TextView.class);
    view = finder.findRequiredView(source, R.id.bottom_nav, "field 'mBottomNav' and method 'onClick'");
    target.mBottomNav = finder.castView(view, R.id.bottom_nav, "field 'mBottomNav'");
    bottomNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Lookups fail at the first missing id, so the order of these calls only decides which missing
    // view is reported first.
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mSlview = finder.findRequiredViewAsType(source, R.id.slview, "field 'mSlview'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, and all the clearing below goes
    // through this copy.
    T target = this.target;

    super.unbind();

    // Nulling the activity's fields drops its references to the views, so they can be collected
    // even if the activity instance outlives its layout.
    target.mToolbar = null;
    target.mIvLessonLarger = null;
    target.mIvLessonView = null;
    target.mLvLessonLarger = null;
    target.mIvLessonAvater = null;
    target.mTvLessonTitle = null;
    target.mTvLessonRemind = null;
    target.mTglLessonRemind = null;
    target.mLvLessonRemind = null;
    target.mTvLessonNameAuthor = null;
    target.mTvLessonAuthor = null;
    target.mTvLessonRelease = null;
    target.mRvLessonAuthorIntroduction = null;
    target.mRvLessonVideoDetail = null;
    target.mTvLessonReceiveer = null;
    target.mRvLessonReceiveer = null;
    target.mTvLessonVideoTotalTime = null;
    target.mRvLessonVideoTotalTime = null;
    target.mTvLessonVideoStartTime = null;
    target.mRvLessonVideoStartTime = null;
    target.mTvLessonTotalParticipation = null;
    target.mRvLessonTotalParticipation = null;
    target.mTvLessonCollect = null;
    target.mBottomNav = null;
    target.mEmptyLayout = null;
    target.mSlview = null;

    // Listeners are removed through the saved untyped references, because the matching target
    // fields were nulled just above. Removing them also drops each listener's hold on the captured
    // target.
    lvLessonLargerView.setOnClickListener(null);
    lvLessonLargerView = null;
    lvLessonRemindView.setOnClickListener(null);
    lvLessonRemindView = null;
    rvAuthorIntroductionView.setOnClickListener(null);
    rvAuthorIntroductionView = null;
    rvVideoDetailView.setOnClickListener(null);
    rvVideoDetailView = null;
    bottomNavView.setOnClickListener(null);
    bottomNavView = null;
  }
}
