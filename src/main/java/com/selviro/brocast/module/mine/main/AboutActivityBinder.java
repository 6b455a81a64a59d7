/*
 * Binds the about screen's toolbar and rich-text content view into the activity's fields after the
 * base binder runs, and clears them again on unbind.
 */
package com.selviro.brocast.module.mine.main;

import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.utils.xrichtext.XRichText;

public class AboutActivityBinder<T extends AboutActivity> extends BaseActivityUnbinder<T> {

    public AboutActivityBinder(T activity, Finder finder, Object source) {
        super(activity, finder, source);

        activity.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mTvAboutContent = finder.findRequiredViewAsType(source, R.id.tv_about_content, "field 'mTvAboutContent'", XRichText.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() runs, so both fields can still be
        // nulled through the reference held when unbinding began.
        T target = this.target;

        super.unbind();

        target.mToolbar = null;
        target.mTvAboutContent = null;
    }
}
