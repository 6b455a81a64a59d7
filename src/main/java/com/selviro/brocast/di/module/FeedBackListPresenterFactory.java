package com.selviro.brocast.di.module;

import com.selviro.brocast.module.mine.feedback.FeedBackPresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for FeedBackListModule's FeedBackPresenterContract binding; each get() calls the
 * module, which builds the presenter from the fragment.
 */
public final class FeedBackListPresenterFactory implements Factory<FeedBackPresenterContract> {
  private final FeedBackListModule module;

  public FeedBackListPresenterFactory(FeedBackListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedBackPresenterContract get() {
    // Null presenters are rejected with NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedBackPresenterContract> create(FeedBackListModule module) {
    return new FeedBackListPresenterFactory(module);
  }
}
