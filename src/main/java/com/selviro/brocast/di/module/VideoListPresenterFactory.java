/*
 * Makes VideoListModule's presenter injectable through Dagger's Factory interface; although it is
 * typed as ViewPointListPresenter, each get() returns a new VideoListPresenter built from the
 * module's fragment and type.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.mine.article.ViewPointListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for VideoListModule's ViewPointListPresenter binding; each get() calls the
 * module.
 */
public final class VideoListPresenterFactory implements Factory<ViewPointListPresenter> {
  private final VideoListModule module;

  public VideoListPresenterFactory(VideoListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewPointListPresenter get() {
    // A null presenter ends here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPointListPresenter> create(VideoListModule module) {
    return new VideoListPresenterFactory(module);
  }
}
