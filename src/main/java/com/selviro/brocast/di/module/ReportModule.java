/*
 * Dagger module that wraps one ReportActivity and, on each providePresenter() call, builds a new
 * ReportPresenter from it, exposed to dependents as DataView.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.news.article.report.ReportActivity;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.news.article.report.ReportPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class ReportModule {
    private final ReportActivity activity;
    private final String type;

    public ReportModule(ReportActivity report, String type) {
        activity = report;
        this.type = type;
    }

    @ActivityScope
    @Provides
    public DataView providePresenter() {
        return new ReportPresenter(activity);
    }
}
