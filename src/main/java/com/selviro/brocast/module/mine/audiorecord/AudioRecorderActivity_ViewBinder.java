/*
 * bind only delegates to createUnbinder, which returns a new AudioRecorderActivity_ViewBinding for
 * the target, finder and source as the Unbinder given back to the caller.
 */
package com.selviro.brocast.module.mine.audiorecord;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AudioRecorderActivity_ViewBinder implements ViewBinder<AudioRecorderActivity> {
  @Override
  public Unbinder bind(Finder finder, AudioRecorderActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final AudioRecorderActivity target,
      Object source) {
    return new AudioRecorderActivity_ViewBinding<>(target, finder, source);
  }
}
