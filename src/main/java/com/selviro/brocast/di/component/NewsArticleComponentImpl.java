/*
 * Implements NewsArticleActivityComponent by wiring one memoized presenter provider into the
 * activity's members injector. A caller gets a Builder, supplies a NewsArticleModule and calls
 * build(); the private constructor then runs initialize once, so both fields are set before any
 * inject call can happen. Every inject on the same component instance is served by the same
 * DoubleCheck provider, so those activities share one NewsArticlePresenter.
 */
package com.selviro.brocast.di.component;

import dagger.internal.DoubleCheck;
import com.selviro.brocast.di.module.NewsArticleModule;
import com.selviro.brocast.di.module.NewsArticlePresenterFactory;
import com.selviro.brocast.module.news.article.NewsArticleActivity;
import com.selviro.brocast.module.news.article.NewsArticleActivity_MembersInjector;
import com.selviro.brocast.module.news.article.NewsArticlePresenter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsArticleComponentImpl implements NewsArticleActivityComponent {
    /**
     * Wrapped in DoubleCheck, so the first get() builds the presenter through the module's factory
     * and later calls return that same instance.
     */
    private Provider<NewsArticlePresenter> presenterProvider;
    private MembersInjector<NewsArticleActivity> newsArticleActivityMembersInjector;

    private NewsArticleComponentImpl(Builder builder) {
        // The builder cannot be null here because only Builder.build passes itself in; the check
        // runs only when the JVM has assertions enabled.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Builder entry point; newsArticleModule must be called before build() or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The provider has to exist before the injector is created, because the injector is built
        // around this exact provider object.
        this.presenterProvider =
                DoubleCheck.provider(NewsArticlePresenterFactory.create(builder.module));

        this.newsArticleActivityMembersInjector =
                NewsArticleActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(NewsArticleActivity newsArticleActivity) {
        // Each call reuses the injector made in initialize and therefore the same cached
        // presenter.
        newsArticleActivityMembersInjector.injectMembers(newsArticleActivity);
    }

    public static final class Builder {
        private NewsArticleModule module;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the module class when no module was set; each
         * successful call makes a separate component with its own presenter cache.
         */
        public NewsArticleActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        NewsArticleModule.class.getCanonicalName() + " must be set");
            }
            return new NewsArticleComponentImpl(this);
        }

        /**
         * Rejects null at once, so build() fails only when newsArticleModule was never called.
         */
        public Builder newsArticleModule(NewsArticleModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
