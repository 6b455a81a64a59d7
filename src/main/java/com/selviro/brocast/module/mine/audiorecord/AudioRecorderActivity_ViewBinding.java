/*
 * Binds the recorder screen's views to fields of the AudioRecorderActivity and sends clicks on
 * four of them to its onClick; unbind undoes both. The constructor looks up each view by id and
 * fails with the given description if the layout lacks it. The four clickable views are also kept
 * in this object's own fields, so unbind can remove their listeners after clearing the activity's
 * references.
 */
package com.selviro.brocast.module.mine.audiorecord;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder_ViewBinding;

public class AudioRecorderActivity_ViewBinding<T extends AudioRecorderActivity> extends BaseActivityUnbinder_ViewBinding<T> {
  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewButtonQuality;

  private View viewBtnRecordOk;

  private View viewBtnRetryRecord;

  private View viewButtonCapture;

  public AudioRecorderActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The view is looked up once as a plain View, so the same instance serves both the cast field
    // and the listener.
    view = finder.findRequiredView(source, R.id.buttonQuality, "field 'mButtonQuality' and method 'onClick'");
    target.mButtonQuality = finder.castView(view, R.id.buttonQuality, "field 'mButtonQuality'");
    viewButtonQuality = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. Passing the view on lets the single onClick tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_record_ok, "field 'mBtnRecordOk' and method 'onClick'");
    target.mBtnRecordOk = finder.castView(view, R.id.btn_record_ok, "field 'mBtnRecordOk'");
    viewBtnRecordOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_retry_record, "field 'mBtnRetryRecord' and method 'onClick'");
    target.mBtnRetryRecord = finder.castView(view, R.id.btn_retry_record, "field 'mBtnRetryRecord'");
    viewBtnRetryRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views get fields but no listener, so unbind only nulls them.
    target.mTextChrono = finder.findRequiredViewAsType(source, R.id.textChrono, "field 'mTextChrono'", Chronometer.class);
    target.mChronoRecordingImage = finder.findRequiredViewAsType(source, R.id.chronoRecordingImage, "field 'mChronoRecordingImage'", ImageView.class);
    target.mButtonChangeCamera = finder.findRequiredViewAsType(source, R.id.button_ChangeCamera, "field 'mButtonChangeCamera'", ImageView.class);
    view = finder.findRequiredView(source, R.id.button_capture, "field 'mButtonCapture' and method 'onClick'");
    target.mButtonCapture = finder.castView(view, R.id.button_capture, "field 'mButtonCapture'");
    viewButtonCapture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mButtonFlash = finder.findRequiredViewAsType(source, R.id.buttonFlash, "field 'mButtonFlash'", ImageView.class);
    target.mButtonsLayout = finder.findRequiredViewAsType(source, R.id.buttonsLayout, "field 'mButtonsLayout'", LinearLayout.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the clearing below does not depend
    // on what the superclass leaves in this.target.
    T target = this.target;
    super.unbind();

    target.mButtonQuality = null;
    target.mBtnRecordOk = null;
    target.mBtnRetryRecord = null;
    target.mTextChrono = null;
    target.mChronoRecordingImage = null;
    target.mButtonChangeCamera = null;
    target.mButtonCapture = null;
    target.mButtonFlash = null;
    target.mButtonsLayout = null;
    target.mContent = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding no longer calls into the activity.
    viewButtonQuality.setOnClickListener(null);
    viewButtonQuality = null;
    viewBtnRecordOk.setOnClickListener(null);
    viewBtnRecordOk = null;
    viewBtnRetryRecord.setOnClickListener(null);
    viewBtnRetryRecord = null;
    viewButtonCapture.setOnClickListener(null);
    viewButtonCapture = null;

  }
}
