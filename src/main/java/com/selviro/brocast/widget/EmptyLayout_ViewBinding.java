/*
 * Links a click on the layout's message view to its retry handler, and can undo that link once.
 */
package com.selviro.brocast.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Wires the message view's click to the layout's retry; the views themselves are made in code.
 */
public class EmptyLayout_ViewBinding<T extends EmptyLayout> implements Unbinder {
  protected T target;

  private View viewMessage;

  public EmptyLayout_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reads the message view from the target, so the target must already have created it.
    viewMessage = target.mTvMessage;
    viewMessage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one cleared the target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener drops the anonymous class's reference to the target.
    viewMessage.setOnClickListener(null);
    viewMessage = null;

    this.target = null;
  }
}
