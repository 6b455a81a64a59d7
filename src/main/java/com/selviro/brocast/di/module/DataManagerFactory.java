/*
 * Adapts AppModule.provideDataManager() to Dagger's Factory interface, returning the module's
 * ApiService from every get().
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.data.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerFactory implements Factory<ApiService> {
  private final AppModule module;

  public DataManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ApiService get() {
    // A null ApiService in the module is rejected here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideDataManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(AppModule module) {
    return new DataManagerFactory(module);
  }
}
