/*
 * Dagger members injector for ReportActivity: it holds a provider of the DataView presenter and,
 * for each activity passed in, delegates to BaseActivity_MembersInjector to set the presenter on
 * it.
 */
package com.selviro.brocast.module.news.article.report;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivity_MembersInjector;
import com.selviro.brocast.module.base.DataView;

import javax.inject.Provider;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<DataView> presenterProvider;

  public ReportActivity_MembersInjector(Provider<DataView> presenterProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is stored and
    // fails later, on injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportActivity> create(
      Provider<DataView> presenterProvider) {
    return new ReportActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    // A null instance is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectActivityWith(instance, presenterProvider);
  }
}
