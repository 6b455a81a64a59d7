/*
 * Implements SearchActivityComponent, supplying a SearchActivity with a presenter and a list
 * adapter from two memoized providers built on one SearchModule. The static get() returns a
 * Builder whose two initialize overloads store the SearchModule and the AppComponent;
 * Builder.get() then creates the component or throws if either is missing. The outer private
 * initialize(Builder), run from the constructor, makes both providers before the members injector
 * that consumes them. Repeated inject calls on one component therefore receive the same presenter
 * and adapter instances.
 */
package com.selviro.brocast.di.component;

import dagger.internal.DoubleCheck;
import com.selviro.brocast.di.module.SearchAdapterFactory;
import com.selviro.brocast.di.module.SearchModule;
import com.selviro.brocast.di.module.SearchPresenterFactory;
import com.selviro.brocast.module.news.newslist.NewsListView;
import com.selviro.brocast.module.news.search.SearchActivity;
import com.selviro.brocast.module.news.search.SearchActivityMembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchComponentImpl implements SearchActivityComponent {
    /**
     * Created from SearchPresenterFactory with the builder's module and cached by DoubleCheck for
     * the life of this component.
     */
    private Provider<NewsListView> presenterProvider;
    /**
     * Adapter provider from SearchAdapterFactory, cached the same way and fed by the same module
     * object as the presenter.
     */
    private Provider<BaseQuickAdapter> adapterProvider;
    private MembersInjector<SearchActivity> searchActivityMembersInjector;

    private SearchComponentImpl(Builder builder) {
        // This check only runs when the JVM enables assertions; get() has already validated the
        // builder.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Builder entry point; both initialize(SearchModule) and initialize(AppComponent) are required
     * before get().
     */
    public static Builder get() {
        return new Builder();
    }

    /**
     * Not to be confused with the Builder's initialize overloads: this one reads the stored module
     * and assigns all three fields.
     */
    private void initialize(final Builder builder) {

        this.presenterProvider = DoubleCheck.provider(SearchPresenterFactory.create(builder.module));

        this.adapterProvider = DoubleCheck.provider(SearchAdapterFactory.create(builder.module));

        // Must come after both provider assignments because it captures them; argument order is
        // presenter first, then adapter.
        this.searchActivityMembersInjector =
                SearchActivityMembersInjector.create(presenterProvider, adapterProvider);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
        searchActivityMembersInjector.injectMembers(searchActivity);
    }

    public static final class Builder {
        private SearchModule module;
        private AppComponent adapterModule;

        private Builder() {}

        /**
         * The SearchModule is checked first, so if both setters were skipped the exception names
         * SearchModule.
         */
        public SearchActivityComponent get() {
            if (module == null) {
                throw new IllegalStateException(
                        SearchModule.class.getCanonicalName() + " must be set");
            }
            if (adapterModule == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SearchComponentImpl(this);
        }

        /**
         * Chosen over the AppComponent overload by argument type; a null argument throws
         * NullPointerException straight away.
         */
        public Builder initialize(SearchModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Null is rejected at once, so get() only fails when this setter was skipped.
         */
        public Builder initialize(AppComponent adapterModule) {
            this.adapterModule = Preconditions.checkNotNull(adapterModule);
            return this;
        }
    }
}
