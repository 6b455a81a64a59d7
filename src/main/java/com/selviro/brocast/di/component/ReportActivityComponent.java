/*
 * Declares an activity-scoped component that relies only on ReportModule to supply a
 * ReportActivity's injected members.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.ReportModule;
import com.selviro.brocast.module.news.article.report.ReportActivity;

import dagger.Component;

/**
 * 举报页面依赖注入
 */
@ActivityScope
@Component(modules = ReportModule.class)
public interface ReportActivityComponent {

    void inject(ReportActivity reportActivity);
}
