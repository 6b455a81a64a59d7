/*
 * Implements ReleaseArticleActivityComponent, giving a ReleaseArticleActivity a presenter from one
 * memoized provider. The call order is ReleaseArticleComponentImpl.provideChecked() to obtain a
 * Builder, Builder.initialize(module) to store the ReleaseArticleModule, then
 * Builder.provideChecked() to create the component. The outer private initialize(Builder) wires
 * the cached presenter provider into the activity's members injector, so every inject on one
 * component shares a single presenter object.
 */
package com.selviro.brocast.di.component;

import dagger.internal.DoubleCheck;
import com.selviro.brocast.di.module.ReleaseArticleModule;
import com.selviro.brocast.di.module.ReleaseArticlePresenterFactory;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.releaseArticle.ReleaseArticleActivity;
import com.selviro.brocast.module.mine.releaseArticle.ReleaseArticleActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseArticleComponentImpl implements ReleaseArticleActivityComponent {
    /**
     * Filled from ReleaseArticlePresenterFactory and cached by DoubleCheck, so every get() after
     * the first returns the same object.
     */
    private Provider<DataView> presenterProvider;
    private MembersInjector<ReleaseArticleActivity> releaseArticleActivityMembersInjector;

    private ReleaseArticleComponentImpl(Builder builder) {
        // This check only runs when the JVM enables assertions; provideChecked() has already
        // rejected a missing module.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Builder entry point; provideChecked() throws unless initialize has been called first.
     */
    public static Builder provideChecked() {
        return new Builder();
    }

    /**
     * Separate from Builder.initialize: this one reads the stored module and must finish before
     * inject is used, which the constructor ensures.
     */
    private void initialize(final Builder builder) {

        this.presenterProvider =
                DoubleCheck.provider(ReleaseArticlePresenterFactory.create(builder.module));

        this.releaseArticleActivityMembersInjector =
                ReleaseArticleActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ReleaseArticleActivity releaseArticleActivity) {
        releaseArticleActivityMembersInjector.injectMembers(releaseArticleActivity);
    }

    public static final class Builder {
        private ReleaseArticleModule module;

        private Builder() {
        }

        /**
         * Creates the component; only this null check stops a missing module, since
         * Builder.initialize already throws NullPointerException on a null argument.
         */
        public ReleaseArticleActivityComponent provideChecked() {
            if (module == null) {
                throw new IllegalStateException(
                        ReleaseArticleModule.class.getCanonicalName() + " must be set");
            }
            return new ReleaseArticleComponentImpl(this);
        }

        public Builder initialize(ReleaseArticleModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
