/*
 * Binds SplashActivity's skip button from sb_skip to mSbSkip and sends debounced clicks on it to
 * the activity's onClick. The view is kept in skipView so that unbind, after the base unbinding,
 * can clear the field and remove the listener; a second unbind would find skipView null.
 */
package com.selviro.brocast.module.home;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.widget.SimpleButton;

public class SplashActivityUnbinder<T extends SplashActivity> extends BaseActivityUnbinder<T> {
  private android.view.View skipView;

  public SplashActivityUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);
    android.view.View view;
    target.mSbSkip = finder.castView(view = finder.findRequiredView(source, R.id.sb_skip, "field 'mSbSkip' and method 'onClick'"), R.id.sb_skip, "field 'mSbSkip'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.mSbSkip = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
