/*
 * Makes ViewPointListModule's presenter injectable through Dagger's Factory interface; each get()
 * asks the module again and receives a new ViewPointListPresenterImpl built from the fragment and
 * type.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.mine.article.ViewPointListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ViewPointListModule's ViewPointListPresenter binding; it holds only the
 * module reference.
 */
public final class ViewPointListPresenterFactory implements Factory<ViewPointListPresenter> {
  private final ViewPointListModule module;

  public ViewPointListPresenterFactory(ViewPointListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewPointListPresenter get() {
    // Preconditions.checkNotNull rejects a null presenter with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPointListPresenter> create(ViewPointListModule module) {
    return new ViewPointListPresenterFactory(module);
  }
}
