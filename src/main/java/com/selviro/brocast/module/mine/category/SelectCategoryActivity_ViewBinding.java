/*
 * Sets the toolbar, expandable list and empty-layout fields of SelectCategoryActivity by id. It
 * fails if an id is missing or the view has the wrong type. unbind nulls the fields after the
 * superclass unbinds.
 */
package com.selviro.brocast.module.mine.category;

import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder_ViewBinding;
import com.selviro.brocast.widget.EmptyLayout;

public class SelectCategoryActivity_ViewBinding<T extends SelectCategoryActivity> extends BaseActivityUnbinder_ViewBinding<T> {
  public SelectCategoryActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mExpandablelistview = finder.findRequiredViewAsType(source, R.id.expandablelistview, "field 'mExpandablelistview'", ExpandableListView.class);
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields are cleared whatever
    // the superclass leaves in this.target.
    T target = this.target;
    super.unbind();

    target.mToolbar = null;
    target.mExpandablelistview = null;
    target.mEmptyLayout = null;

  }
}
