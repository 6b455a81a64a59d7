/*
 * Connects the activity's views to its fields and click handler. The constructor looks up each
 * required view by id in source, casts it to the field's type and assigns it to the target. Five
 * of those views also get a debouncing click listener that forwards to target.onClick, which
 * switches on the view id; these are kept in private fields. unbind nulls every view field on the
 * activity and detaches the five listeners, so the activity and the views stop referring to each
 * other.
 */
package com.selviro.brocast.module.mine.releaseLesson;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.widget.EmptyLayout;

public class ReleaseLessonActivity_ViewBinding<T extends ReleaseLessonActivity> extends BaseActivityUnbinder<T> {
  /**
   * Only the five clickable views are kept, so that unbind can detach their listeners; the other
   * views are just assigned to the target.
   */
  private View typeView;
  private View startTimeView;
  private View bottomNavView;
  private View deleteCoverView;
  private View singlePicView;

  public ReleaseLessonActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class, and puts the quoted text into the message.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRbFree = finder.findRequiredViewAsType(source, R.id.rb_free, "field 'mRbFree'", RadioButton.class);
    target.mRbPassword = finder.findRequiredViewAsType(source, R.id.rb_password, "field 'mRbPassword'", RadioButton.class);
    target.mRgSelLesson = finder.findRequiredViewAsType(source, R.id.rg_sel_lesson, "field 'mRgSelLesson'", RadioGroup.class);
    target.mEdtReleaseLessonName = finder.findRequiredViewAsType(source, R.id.edt_release_lesson_name, "field 'mEdtReleaseLessonName'", EditText.class);
    target.mRvUserinfoPhone = finder.findRequiredViewAsType(source, R.id.rv_userinfo_phone, "field 'mRvUserinfoPhone'", RelativeLayout.class);
    target.mTvReleaseLessonType = finder.findRequiredViewAsType(source, R.id.tv_release_lesson_type, "field 'mTvReleaseLessonType'", TextView.class);
    // A view with a click handler is found once as a plain View, cast for its field, and then
    // stored for unbind.
    View view = finder.findRequiredView(source, R.id.rv_release_lesson_type, "field 'mRvReleaseLessonType' and method 'onClick'");
    target.mRvReleaseLessonType = finder.castView(view, R.id.rv_release_lesson_type, "field 'mRvReleaseLessonType'");
    typeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // previous one, then forwards to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtReleaseLessonReceiveer = finder.findRequiredViewAsType(source, R.id.edt_release_lesson_receiveer, "field 'mEdtReleaseLessonReceiveer'", EditText.class);
    target.mTvReleaseLessonStartTime = finder.findRequiredViewAsType(source, R.id.tv_release_lesson_start_time, "field 'mTvReleaseLessonStartTime'", TextView.class);
    // Same pattern for the start-time row, whose click opens the time picker.
    view = finder.findRequiredView(source, R.id.rv_release_lesson_start_time, "field 'mRvReleaseLessonStartTime' and method 'onClick'");
    target.mRvReleaseLessonStartTime = finder.castView(view, R.id.rv_release_lesson_start_time, "field 'mRvReleaseLessonStartTime'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtReleaseLessonReceiveerTotalTime = finder.findRequiredViewAsType(source, R.id.edt_release_lesson_receiveer_total_time, "field 'mEdtReleaseLessonReceiveerTotalTime'", EditText.class);
    target.mRbEnable = finder.findRequiredViewAsType(source, R.id.rb_enable, "field 'mRbEnable'", RadioButton.class);
    target.mRbForbid = finder.findRequiredViewAsType(source, R.id.rb_forbid, "field 'mRbForbid'", RadioButton.class);
    target.mRgIsvod = finder.findRequiredViewAsType(source, R.id.rg_isvod, "field 'mRgIsvod'", RadioGroup.class);
    target.mEdtReleaseLessonSetPassword = finder.findRequiredViewAsType(source, R.id.edt_release_lesson_set_password, "field 'mEdtReleaseLessonSetPassword'", EditText.class);
    target.mEdtReleaseLessonDemandPassword = finder.findRequiredViewAsType(source, R.id.edt_release_lesson_demand_password, "field 'mEdtReleaseLessonDemandPassword'", EditText.class);
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTvMineRelease = finder.findRequiredViewAsType(source, R.id.tv_mine_release, "field 'mTvMineRelease'", TextView.class);
    // The bottom bar is the submit button, so debouncing drops a second tap that lands before the
    // first has been processed.
    view = finder.findRequiredView(source, R.id.bottom_nav, "field 'mBottomNav' and method 'onClick'");
    target.mBottomNav = finder.castView(view, R.id.bottom_nav, "field 'mBottomNav'");
    bottomNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvReleaseLessonSetPassword = finder.findRequiredViewAsType(source, R.id.rv_release_lesson_set_password, "field 'mRvReleaseLessonSetPassword'", RelativeLayout.class);
    target.mRvReleaseLessonDemandPassword = finder.findRequiredViewAsType(source, R.id.rv_release_lesson_demand_password, "field 'mRvReleaseLessonDemandPassword'", RelativeLayout.class);
    target.mIvReleaseArticlePic = finder.findRequiredViewAsType(source, R.id.iv_release_article_pic, "field 'mIvReleaseArticlePic'", ImageView.class);
    // The delete button's click leads to the confirmation dialog that clears the cover.
    view = finder.findRequiredView(source, R.id.btn_article_delete, "field 'mBtnArticleDelete' and method 'onClick'");
    target.mBtnArticleDelete = finder.castView(view, R.id.btn_article_delete, "field 'mBtnArticleDelete'");
    deleteCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The single-picture row's click opens the image grid with the current selection.
    view = finder.findRequiredView(source, R.id.rv_release_article_single_pic, "field 'mRvReleaseArticleSinglePic' and method 'onClick'");
    target.mRvReleaseArticleSinglePic = finder.castView(view, R.id.rv_release_article_single_pic, "field 'mRvReleaseArticleSinglePic'");
    singlePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtReleaseLessonIntroduce = finder.findRequiredViewAsType(source, R.id.et_release_lesson_introduce, "field 'mEtReleaseLessonIntroduce'", EditText.class);
  }

  @Override
  public void unbind() {
    // The local copy is taken before super.unbind runs, and the rest of the method uses only this
    // local.
    ReleaseLessonActivity target = this.target;

    super.unbind();

    // Nulling each field releases the activity's references to the bound views.
    target.mToolbar = null;
    target.mRbFree = null;
    target.mRbPassword = null;
    target.mRgSelLesson = null;
    target.mEdtReleaseLessonName = null;
    target.mRvUserinfoPhone = null;
    target.mTvReleaseLessonType = null;
    target.mRvReleaseLessonType = null;
    target.mEdtReleaseLessonReceiveer = null;
    target.mTvReleaseLessonStartTime = null;
    target.mRvReleaseLessonStartTime = null;
    target.mEdtReleaseLessonReceiveerTotalTime = null;
    target.mRbEnable = null;
    target.mRbForbid = null;
    target.mRgIsvod = null;
    target.mEdtReleaseLessonSetPassword = null;
    target.mEdtReleaseLessonDemandPassword = null;
    target.mEmptyLayout = null;
    target.mTvMineRelease = null;
    target.mBottomNav = null;
    target.mRvReleaseLessonSetPassword = null;
    target.mRvReleaseLessonDemandPassword = null;
    target.mIvReleaseArticlePic = null;
    target.mBtnArticleDelete = null;
    target.mRvReleaseArticleSinglePic = null;
    target.mEtReleaseLessonIntroduce = null;

    // Listeners are removed before the references are dropped, so these views no longer call
    // target.onClick.
    typeView.setOnClickListener(null);
    typeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    bottomNavView.setOnClickListener(null);
    bottomNavView = null;
    deleteCoverView.setOnClickListener(null);
    deleteCoverView = null;
    singlePicView.setOnClickListener(null);
    singlePicView = null;
  }
}
