/*
 * Adapts ReportModule.providePresenter() to Dagger's Factory interface; get() delegates to the
 * module every time and throws a NullPointerException with the message below if the module returns
 * null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.DataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportPresenterFactory implements Factory<DataView> {
  private final ReportModule module;

  public ReportPresenterFactory(ReportModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DataView get() {
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataView> create(ReportModule module) {
    return new ReportPresenterFactory(module);
  }
}
