/*
 * Implements ReportActivityComponent, injecting a ReportActivity with a presenter built from a
 * ReportModule. The caller gets a Builder from builder(), sets the module with module(...), then
 * calls build(), which throws if the module is missing. The constructor builds a
 * DoubleCheck-cached presenter provider and hands it to the activity's members injector, so
 * repeated inject calls on one component share one presenter.
 */
package com.selviro.brocast.di.component;

import dagger.internal.DoubleCheck;
import com.selviro.brocast.di.module.ReportModule;
import com.selviro.brocast.di.module.ReportPresenterFactory;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.news.article.report.ReportActivity;
import com.selviro.brocast.module.news.article.report.ReportActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportComponentImpl implements ReportActivityComponent {
    /**
     * Made from ReportPresenterFactory over the builder's module; cached so the factory runs at
     * most once per component.
     */
    private Provider<DataView> reportPresenterProvider;
    private MembersInjector<ReportActivity> reportActivityMembersInjector;

    private ReportComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Builder entry point; module is required before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Wraps the factory so one presenter serves this component; the injector assigned next
        // depends on this field already being set.
        this.reportPresenterProvider = DoubleCheck.provider(ReportPresenterFactory.create(builder.module));

        this.reportActivityMembersInjector =
                ReportActivity_MembersInjector.create(reportPresenterProvider);
    }

    @Override
    public void inject(ReportActivity instance) {
        reportActivityMembersInjector.injectMembers(instance);
    }

    public static final class Builder {
        private ReportModule module;

        private Builder() {}

        /**
         * Throws IllegalStateException naming ReportModule when no module was stored; otherwise
         * each call returns a fresh component.
         */
        public ReportActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(ReportModule.class.getCanonicalName() + " must be set");
            }
            return new com.selviro.brocast.di.component.ReportComponentImpl(this);
        }

        /**
         * Null throws NullPointerException at once, so build() fails only when this setter was
         * never called.
         */
        public Builder module(ReportModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
