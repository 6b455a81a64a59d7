package com.selviro.brocast.module.mine.videorecord;

import android.view.SurfaceView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;

/**
 * Binds the camera preview and its two buttons, which forward clicks to target.onClick.
 */
public class CameraActivityUnbinder<T extends CameraActivity> extends BaseActivityUnbinder<T> {
  private View recordView;
  private View cancelView;

  public CameraActivityUnbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);
    View view;
    target.mSurfaceCamera = finder.findRequiredViewAsType(source, R.id.surface_camera, "field 'mSurfaceCamera'", SurfaceView.class);
    view = finder.findRequiredView(source, R.id.btn_camera_record, "field 'mBtnCameraRecord' and method 'onClick'");
    target.mBtnCameraRecord = finder.castView(view, R.id.btn_camera_record, "field 'mBtnCameraRecord'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_camera_cancel, "field 'mBtnCameraCancel' and method 'onClick'");
    target.mBtnCameraCancel = finder.castView(view, R.id.btn_camera_cancel, "field 'mBtnCameraCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.mSurfaceCamera = null;
    target.mBtnCameraRecord = null;
    target.mBtnCameraCancel = null;

    recordView.setOnClickListener(null);
    recordView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
