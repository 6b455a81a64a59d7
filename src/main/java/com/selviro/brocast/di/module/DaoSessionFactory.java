/*
 * Adapts AppModule.provideDaoSession() to Dagger's Factory interface; each get() returns the
 * DaoSession the module was constructed with, and a null one makes Preconditions.checkNotNull
 * throw a NullPointerException with the message below.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.api.bean.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoSessionFactory implements Factory<DaoSession> {
  private final AppModule module;

  public DaoSessionFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DaoSession get() {
    return Preconditions.checkNotNull(
        module.provideDaoSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(AppModule module) {
    return new DaoSessionFactory(module);
  }
}
