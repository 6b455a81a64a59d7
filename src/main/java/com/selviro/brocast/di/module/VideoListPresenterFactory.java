package com.selviro.brocast.di.module;

import com.selviro.brocast.module.mine.article.IViewPointListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for VideoListModule's IViewPointListPresenter binding; each get() calls the
 * module.
 */
public final class VideoListPresenterFactory implements Factory<IViewPointListPresenter> {
  private final VideoListModule module;

  public VideoListPresenterFactory(VideoListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IViewPointListPresenter get() {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IViewPointListPresenter> create(VideoListModule module) {
    return new VideoListPresenterFactory(module);
  }
}
