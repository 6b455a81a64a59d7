/*
 * Adapts FeedBackFAQModule.providePresenter() to Dagger's Factory interface; the factory keeps no
 * instance of its own, so each get() yields whatever new presenter the module builds, typed as
 * DataView.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.DataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackFAQPresenterFactory implements Factory<DataView> {
  private final FeedBackFAQModule module;

  public FeedBackFAQPresenterFactory(FeedBackFAQModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DataView get() {
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataView> create(FeedBackFAQModule module) {
    return new FeedBackFAQPresenterFactory(module);
  }
}
