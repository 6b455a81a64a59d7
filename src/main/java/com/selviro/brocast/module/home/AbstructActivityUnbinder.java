/*
 * Binds AbstructActivity's views by id for ButterKnife and releases them again. The constructor
 * assigns startBg and mConvenientBanner from required views and routes debounced clicks on
 * start_bg to the activity's onClick, keeping that view in clickView. unbind clears both fields
 * and detaches the listener through clickView, then nulls it, so unbind must run only once.
 */
package com.selviro.brocast.module.home;

import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;

public class AbstructActivityUnbinder<T extends AbstructActivity> extends BaseActivityUnbinder<T> {
  private android.view.View clickView;

  public AbstructActivityUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);
    android.view.View view;
    // The description strings name the field and method, and appear in the error raised if
    // start_bg is absent from the layout.
    target.startBg = finder.castView(view = finder.findRequiredView(source, R.id.start_bg, "field 'startBg' and method 'onClick'"), R.id.start_bg, "field 'startBg'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.onClick();
      }
    });
    target.mConvenientBanner = finder.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.startBg = null;
    target.mConvenientBanner = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
