/*
 * Adapts VideoListModule.provideAdapter() to Dagger's Factory interface; the binding is the
 * general BaseQuickAdapter type, and each get() returns a new ViewPointMultiListAdapter built from
 * the fragment's Context.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoListAdapterFactory implements Factory<BaseQuickAdapter> {
  private final VideoListModule module;

  public VideoListAdapterFactory(VideoListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseQuickAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseQuickAdapter> create(VideoListModule module) {
    return new VideoListAdapterFactory(module);
  }
}
