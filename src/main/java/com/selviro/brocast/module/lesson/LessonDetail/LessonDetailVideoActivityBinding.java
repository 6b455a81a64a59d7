/*
 * Binds a LessonDetailVideoActivity's toolbar and its rich-text content view by id through the
 * ButterKnife Finder, failing at bind time if either is missing; unbind clears both fields again.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.utils.xrichtext.XRichText;

public class LessonDetailVideoActivityBinding<T extends LessonDetailVideoActivity> extends BaseActivityUnbinder<T> {
  public LessonDetailVideoActivityBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvLessonVideoContent = finder.findRequiredViewAsType(source, R.id.tv_lesson_video_content, "field 'mTvLessonVideoContent'", XRichText.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), and both fields set by the constructor are nulled
    // through this copy.
    T target = this.target;

    super.unbind();

    target.mToolbar = null;
    target.mTvLessonVideoContent = null;
  }
}
