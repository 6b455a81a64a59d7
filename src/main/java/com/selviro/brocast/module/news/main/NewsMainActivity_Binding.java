/*
 * Binds NewsMainActivity's toolbar field to the required toolbar view and clears that field again
 * on unbind.
 */
package com.selviro.brocast.module.news.main;

import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;

public class NewsMainActivity_Binding<T extends NewsMainActivity> extends BaseActivityUnbinder<T> {

    public NewsMainActivity_Binding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        NewsMainActivity target = (NewsMainActivity) this.target;
        super.unbind();
        // Cleared after the base unbind so the activity no longer holds the toolbar view.
        target.mToolbar = null;
    }

}
