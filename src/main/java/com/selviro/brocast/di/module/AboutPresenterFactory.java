/*
 * Adapts AboutModule to Dagger's Factory interface. Each get() asks the module for a new presenter
 * and refuses null, and create() wraps one module in one factory.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.BasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutPresenterFactory implements Factory<BasePresenter> {
  private final AboutModule module;

  public AboutPresenterFactory(AboutModule module) {  
    // This assert runs only when the JVM has assertions enabled. Otherwise a null module fails
    // later, as a NullPointerException inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BasePresenter get() {  
    return Preconditions.checkNotNull(
        module.provideAboutPresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BasePresenter> create(AboutModule module) {  
    return new AboutPresenterFactory(module);
  }
}
