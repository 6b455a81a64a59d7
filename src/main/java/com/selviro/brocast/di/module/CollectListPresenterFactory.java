package com.selviro.brocast.di.module;

import com.selviro.brocast.module.mine.collect.CollectListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for CollectListModule's CollectListContract binding; it holds the module and
 * delegates every get() call to it.
 */
public final class CollectListPresenterFactory implements Factory<CollectListContract> {
  private final CollectListModule module;

  public CollectListPresenterFactory(CollectListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CollectListContract get() {
    // Rejects a null presenter with an explicit message.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectListContract> create(CollectListModule module) {
    return new CollectListPresenterFactory(module);
  }
}
