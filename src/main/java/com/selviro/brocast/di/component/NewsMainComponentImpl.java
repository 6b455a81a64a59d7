/*
 * Implements NewsMainFragmentComponent, giving a NewsMainFragment a BasePresenter and a
 * ViewPagerAdapter, each from a memoized provider built on one NewsMainModule. Callers use
 * builder(), then module(...) and initialize(AppComponent) in either order, then build(), which
 * throws until both have been set. The private constructor runs the outer initialize(Builder),
 * which makes the two providers and then the members injector that takes them. Since the providers
 * cache their first result, every inject on one component receives the same presenter and the same
 * adapter.
 */
package com.selviro.brocast.di.component;

import dagger.internal.DoubleCheck;
import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.di.module.NewsMainAdapterFactory;
import com.selviro.brocast.di.module.NewsMainModule;
import com.selviro.brocast.di.module.NewsMainPresenterFactory;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.news.main.NewsMainFragment;
import com.selviro.brocast.module.news.main.NewsMainFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsMainComponentImpl implements NewsMainFragmentComponent {
    /**
     * Produces the presenter through NewsMainPresenterFactory; DoubleCheck keeps the first
     * instance for the lifetime of this component.
     */
    private Provider<BasePresenter> presenterProvider;
    /**
     * ViewPagerAdapter provider, cached the same way and built from the same module object as the
     * presenter.
     */
    private Provider<ViewPagerAdapter> adapterProvider;
    private MembersInjector<NewsMainFragment> newsMainFragmentMembersInjector;

    private NewsMainComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Builder entry point; build() needs both module and initialize to have been called.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once from the constructor; the injector assignment must stay last because it captures
     * both providers assigned above.
     */
    private void initialize(final Builder builder) {

        this.presenterProvider =
                DoubleCheck.provider(NewsMainPresenterFactory.create(builder.module));

        this.adapterProvider =
                DoubleCheck.provider(NewsMainAdapterFactory.create(builder.module));

        this.newsMainFragmentMembersInjector =
                NewsMainFragment_MembersInjector.create(presenterProvider, adapterProvider);
    }

    @Override
    public void inject(NewsMainFragment newsMainFragment) {
        newsMainFragmentMembersInjector.injectMembers(newsMainFragment);
    }

    public static final class Builder {
        private NewsMainModule module;
        /**
         * Set by Builder.initialize(AppComponent), which shares its name with the outer private
         * initialize(Builder) but only stores the reference.
         */
        private AppComponent adapterModule;

        private Builder() {
        }

        /**
         * With neither setter called, the first check throws, so the message names NewsMainModule.
         */
        public NewsMainFragmentComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        NewsMainModule.class.getCanonicalName() + " must be set");
            }
            if (adapterModule == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new NewsMainComponentImpl(this);
        }

        public Builder module(NewsMainModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder initialize(AppComponent adapterModule) {
            this.adapterModule = Preconditions.checkNotNull(adapterModule);
            return this;
        }
    }
}
