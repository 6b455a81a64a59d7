/*
 * Fills LoginActivity's view fields from the source view tree and sends the three buttons' clicks
 * to its onClick; unbind undoes both. The button views are also kept here, so unbind can remove
 * their listeners after the activity's fields are cleared.
 */
package com.selviro.brocast.module.home.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;

/**
 * Binds the login screen's views; the three buttons forward clicks to target.onClick.
 */
public class LoginActivityBinding<T extends LoginActivity> extends BaseActivityUnbinder<T> {
  /**
   * Kept apart from the activity's fields so that their listeners can still be removed once those
   * fields are set to null.
   */
  private View codeButton;
  private View loginButton;
  private View anonymousButton;

  public LoginActivityBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or has another type; the
    // quoted text names the field in that error.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEdtLoginMobile = finder.findRequiredViewAsType(source, R.id.edt_login_mobile, "field 'mEdtLoginMobile'", EditText.class);
    target.mEdtLoginCode = finder.findRequiredViewAsType(source, R.id.edt_login_code, "field 'mEdtLoginCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_login_identifying_code,
        "field 'mBtnLoginIdentifyingCode' and method 'onClick'");
    target.mBtnLoginIdentifyingCode = finder.castView(view, R.id.btn_login_identifying_code,
        "field 'mBtnLoginIdentifyingCode'");
    codeButton = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread enables it
    // again, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_anonymous, "field 'mBtnLoginAnonymous' and method 'onClick'");
    target.mBtnLoginAnonymous = finder.castView(view, R.id.btn_login_anonymous, "field 'mBtnLoginAnonymous'");
    anonymousButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind, which sets this.target to null; a second unbind throws there
    // before any field is touched.
    T target = this.target;

    super.unbind();

    target.mToolbar = null;
    target.mEdtLoginMobile = null;
    target.mEdtLoginCode = null;
    target.mBtnLoginIdentifyingCode = null;
    target.mBtnLogin = null;
    target.mBtnLoginAnonymous = null;

    // Removing the listeners ends their hold on the activity.
    codeButton.setOnClickListener(null);
    codeButton = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
    anonymousButton.setOnClickListener(null);
    anonymousButton = null;
  }
}
