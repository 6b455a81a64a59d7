/*
 * Binds a FAQListFragment's web view and progress bar from the layout when constructed, and sets
 * both fields back to null on unbind.
 */
package com.selviro.brocast.module.mine.feedback;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class FAQListFragmentBinder<T extends FAQListFragment> extends BaseUnbinder<T> {
  public FAQListFragmentBinder(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override public void unbind() {
    // Keeps a local copy of the target so its fields can still be reached after super.unbind()
    // runs.
    T target = this.target;
    super.unbind();

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
