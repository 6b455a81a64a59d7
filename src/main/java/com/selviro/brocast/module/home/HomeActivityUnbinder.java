/*
 * Binds HomeActivity's ViewPager and CustomizeTabLayout from vp_container and tabLayout, both of
 * which must exist in the layout. unbind runs the base unbinding first and then clears both
 * fields.
 */
package com.selviro.brocast.module.home;

import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.widget.CustomizeTabLayout;

public class HomeActivityUnbinder<T extends HomeActivity> extends BaseActivityUnbinder<T> {
  public HomeActivityUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_container, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", CustomizeTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.mViewPager = null;
    target.mTabLayout = null;

  }
}
