/*
 * Adapts FeedBackListModule.provideAdapter() to Dagger's Factory interface; the factory caches
 * nothing, so each get() returns a freshly constructed FeedBackMultiListAdapter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.FeedBackMultiListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackListAdapterFactory implements Factory<FeedBackMultiListAdapter> {
  private final FeedBackListModule module;

  public FeedBackListAdapterFactory(FeedBackListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedBackMultiListAdapter get() {
    // checkNotNull passes the adapter through unchanged and throws a NullPointerException with
    // this message only if the module returned null.
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedBackMultiListAdapter> create(FeedBackListModule module) {
    return new FeedBackListAdapterFactory(module);
  }
}
