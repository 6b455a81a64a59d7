/*
 * Implements AppComponent by turning a required AppModule into three cached providers: one for the
 * Context, one for the ApiService and one for the DaoSession. The Builder must receive the module
 * before build(). initialize then wraps each factory so the first get() creates the object and
 * every later accessor call on the same component returns it.
 */
package com.selviro.brocast.di.component;

import android.content.Context;

import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.di.module.AppContextFactory;
import com.selviro.brocast.di.module.AppModule;
import com.selviro.brocast.di.module.DaoSessionFactory;
import com.selviro.brocast.di.module.DataManagerFactory;
import com.selviro.brocast.data.ApiService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<ApiService> imageServiceProvider;

  private Provider<DaoSession> daoSessionProvider;

  private AppComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each DoubleCheck defers its factory until the first get(), so the three objects are created
    // independently and only when first asked for.
    this.contextProvider = DoubleCheck.provider(AppContextFactory.create(builder.appModule));

    // The ApiService comes from DataManagerFactory and is exposed as imageService(); every call
    // returns this one cached instance.
    this.imageServiceProvider = DoubleCheck.provider(DataManagerFactory.create(builder.appModule));

    this.daoSessionProvider = DoubleCheck.provider(DaoSessionFactory.create(builder.appModule));
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public ApiService imageService() {
    return imageServiceProvider.get();
  }

  @Override
  public DaoSession daoSession() {
    return daoSessionProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Without a module none of the three factories can be created, so build() fails at once with
      // IllegalStateException.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
