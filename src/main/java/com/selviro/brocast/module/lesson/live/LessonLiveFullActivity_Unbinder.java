/*
 * Binds LessonLiveFullActivity's pager, toolbar and drag layout fields through the Finder; each
 * lookup throws at bind time if its id is missing or has another type. unbind takes a local copy
 * of target first and then nulls the three fields after super.unbind().
 */
package com.selviro.brocast.module.lesson.live;

import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.dl7.drag.DragSlopLayout;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.widget.PhotoViewPager;

public class LessonLiveFullActivity_Unbinder<T extends LessonLiveFullActivity> extends BaseActivityUnbinder<T> {
  public LessonLiveFullActivity_Unbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mVpPhoto = finder.findRequiredViewAsType(source, R.id.vp_photo, "field 'mVpPhoto'", PhotoViewPager.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDragLayout = finder.findRequiredViewAsType(source, R.id.drag_layout, "field 'mDragLayout'", DragSlopLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mVpPhoto = null;
    target.mToolbar = null;
    target.mDragLayout = null;
  }
}
