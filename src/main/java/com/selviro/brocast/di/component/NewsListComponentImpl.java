/*
 * Implements NewsListFragmentComponent, supplying a NewsListFragment with a presenter and a list
 * adapter, each from its own memoized provider built on the same NewsListModule. The Builder
 * collects a NewsListModule and an AppComponent, and build() refuses to continue until both are
 * present. The private constructor then creates the two providers and finally the fragment's
 * members injector, in that order. Because both providers are cached per component, repeated
 * inject calls on one instance hand out the same presenter and adapter objects.
 */
package com.selviro.brocast.di.component;

import dagger.internal.DoubleCheck;
import com.selviro.brocast.di.module.NewsListAdapterFactory;
import com.selviro.brocast.di.module.NewsListModule;
import com.selviro.brocast.di.module.NewsListPresenterFactory;
import com.selviro.brocast.module.news.newslist.NewsListFragment;
import com.selviro.brocast.module.news.newslist.NewsListFragment_MembersInjector;
import com.selviro.brocast.module.news.newslist.NewsListView;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsListComponentImpl implements NewsListFragmentComponent {
    /**
     * Filled from NewsListPresenterFactory and cached by DoubleCheck, so it yields one instance
     * for the lifetime of this component.
     */
    private Provider<NewsListView> presenterProvider;
    /**
     * Cached the same way; adapter and presenter are both produced from the one module object held
     * by the builder.
     */
    private Provider<BaseQuickAdapter> adapterProvider;
    private MembersInjector<NewsListFragment> newsListFragmentMembersInjector;

    private NewsListComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Builder entry point; build() needs both newsListModule and appComponent to have been called.
     */
    public static Builder provideChecked() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.presenterProvider =
                DoubleCheck.provider(NewsListPresenterFactory.create(builder.module));

        this.adapterProvider =
                DoubleCheck.provider(NewsListAdapterFactory.create(builder.module));

        // Built last because it takes both cached providers; the argument order is presenter
        // first, then adapter.
        this.newsListFragmentMembersInjector =
                NewsListFragment_MembersInjector.create(presenterProvider, adapterProvider);
    }

    @Override
    public void inject(NewsListFragment newsListFragment) {
        newsListFragmentMembersInjector.injectMembers(newsListFragment);
    }

    public static final class Builder {
        private NewsListModule module;
        /**
         * Holds the reference passed to appComponent(); build() requires it to be non-null before
         * a component is created.
         */
        private AppComponent adapterModule;

        private Builder() {
        }

        /**
         * The module is checked first, so when both setters were skipped the exception message
         * names NewsListModule rather than AppComponent.
         */
        public NewsListFragmentComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        NewsListModule.class.getCanonicalName() + " must be set");
            }
            if (adapterModule == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new NewsListComponentImpl(this);
        }

        public Builder newsListModule(NewsListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent adapterModule) {
            this.adapterModule = Preconditions.checkNotNull(adapterModule);
            return this;
        }
    }
}
