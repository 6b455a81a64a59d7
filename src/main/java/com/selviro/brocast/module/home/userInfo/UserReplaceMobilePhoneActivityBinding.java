/*
 * Binds the views of a UserReplaceMobilePhoneActivity layout to the activity's fields and sends
 * clicks on eight of them, including the edit fields and the empty layout, to the activity's
 * onClick(View). Each clickable view is found by id, cast to its field type and kept in a private
 * field here so unbind can detach its listener; only the toolbar is bound without one. unbind
 * nulls the activity's fields first, then removes every listener.
 */
package com.selviro.brocast.module.home.userInfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.widget.EmptyLayout;

public class UserReplaceMobilePhoneActivityBinding<T extends UserReplaceMobilePhoneActivity> extends
    BaseActivityUnbinder<T> {
  /**
   * One field per clickable view, used only by unbind; all are null once unbind returns.
   */
  private View phoneText;
  private View phoneRow;
  private View phoneEdit;
  private View newPhoneRow;
  private View codeEdit;
  private View codeButton;
  private View submitButton;
  private View emptyLayoutView;

  public UserReplaceMobilePhoneActivityBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Reused for each lookup. It first holds the uncast View, which receives the listener, while
    // castView gives the activity field its declared type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_replace_mobile_phone,
        "field 'mTvReplaceMobilePhone' and method 'onClick'");
    target.mTvReplaceMobilePhone = finder.castView(view, R.id.tv_replace_mobile_phone,
        "field 'mTvReplaceMobilePhone'");
    phoneText = view;
    // Debounced: once a click is accepted, further clicks on any debounced view are ignored until
    // a task posted to the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_replace_mobile_phone,
        "field 'mRvReplaceMobilePhone' and method 'onClick'");
    target.mRvReplaceMobilePhone = finder.castView(view, R.id.rv_replace_mobile_phone,
        "field 'mRvReplaceMobilePhone'");
    phoneRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The edit fields get click listeners too, so a tap on them also reaches onClick.
    view = finder.findRequiredView(source, R.id.edt_replace_mobile_phone,
        "field 'mEdtReplaceMobilePhone' and method 'onClick'");
    target.mEdtReplaceMobilePhone = finder.castView(view, R.id.edt_replace_mobile_phone,
        "field 'mEdtReplaceMobilePhone'");
    phoneEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_replace_new_mobile_phone,
        "field 'mRvReplaceNewMobilePhone' and method 'onClick'");
    target.mRvReplaceNewMobilePhone = finder.castView(view, R.id.rv_replace_new_mobile_phone,
        "field 'mRvReplaceNewMobilePhone'");
    newPhoneRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_replace_code, "field 'mEdtReplaceCode' and method 'onClick'");
    target.mEdtReplaceCode = finder.castView(view, R.id.edt_replace_code, "field 'mEdtReplaceCode'");
    codeEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_replace_identifying_code,
        "field 'mBtnReplaceIdentifyingCode' and method 'onClick'");
    target.mBtnReplaceIdentifyingCode = finder.castView(view, R.id.btn_replace_identifying_code,
        "field 'mBtnReplaceIdentifyingCode'");
    codeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Uses the same btn_userinfo_submit id as the user info screen; the lookup is within source,
    // so this layout's own button is the one found.
    view = finder.findRequiredView(source, R.id.btn_userinfo_submit,
        "field 'mBtnUserinfoSubmit' and method 'onClick'");
    target.mBtnUserinfoSubmit = finder.castView(view, R.id.btn_userinfo_submit, "field 'mBtnUserinfoSubmit'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Even the empty layout is clickable and reports to onClick.
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout' and method 'onClick'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    emptyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The toolbar is the one view bound by type alone, with no listener.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  /**
   * Meant for one call: afterwards every kept view field is null, so a second call would call
   * setOnClickListener on null.
   */
  @Override
  public void unbind() {
    // A local copy is taken before super.unbind(), and the clearing below uses it.
    T target = this.target;

    super.unbind();

    target.mTvReplaceMobilePhone = null;
    target.mRvReplaceMobilePhone = null;
    target.mEdtReplaceMobilePhone = null;
    target.mRvReplaceNewMobilePhone = null;
    target.mEdtReplaceCode = null;
    target.mBtnReplaceIdentifyingCode = null;
    target.mBtnUserinfoSubmit = null;
    target.mEmptyLayout = null;
    target.mToolbar = null;

    // Listeners are removed so the views stop calling into the activity after unbind.
    phoneText.setOnClickListener(null);
    phoneText = null;
    phoneRow.setOnClickListener(null);
    phoneRow = null;
    phoneEdit.setOnClickListener(null);
    phoneEdit = null;
    newPhoneRow.setOnClickListener(null);
    newPhoneRow = null;
    codeEdit.setOnClickListener(null);
    codeEdit = null;
    codeButton.setOnClickListener(null);
    codeButton = null;
    submitButton.setOnClickListener(null);
    submitButton = null;
    emptyLayoutView.setOnClickListener(null);
    emptyLayoutView = null;
  }
}
