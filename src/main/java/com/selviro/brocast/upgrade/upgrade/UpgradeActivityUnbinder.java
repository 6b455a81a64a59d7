package com.selviro.brocast.upgrade.upgrade;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;

/**
 * Binds the update screen's texts and its two buttons, which forward clicks to target.onClick.
 */
public class UpgradeActivityUnbinder<T extends UpgradeActivity> extends BaseActivityUnbinder<T> {
  private View confirmView;
  private View cancelView;

  public UpgradeActivityUnbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);
    View view;
    target.mTvUpgradeVersion = finder.findRequiredViewAsType(source, R.id.tv_upgrade_version, "field 'mTvUpgradeVersion'", TextView.class);
    target.mTvUpgradeContent = finder.findRequiredViewAsType(source, R.id.tv_upgrade_content, "field 'mTvUpgradeContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_upgrade_confirm, "field 'mBtnUpgradeConfirm' and method 'onClick'");
    target.mBtnUpgradeConfirm = finder.castView(view, R.id.btn_upgrade_confirm, "field 'mBtnUpgradeConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upgrade_cancel, "field 'mBtnUpgradeCancel' and method 'onClick'");
    target.mBtnUpgradeCancel = finder.castView(view, R.id.btn_upgrade_cancel, "field 'mBtnUpgradeCancel'");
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
    target.mTvUpgradeVersion = null;
    target.mTvUpgradeContent = null;
    target.mBtnUpgradeConfirm = null;
    target.mBtnUpgradeCancel = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
