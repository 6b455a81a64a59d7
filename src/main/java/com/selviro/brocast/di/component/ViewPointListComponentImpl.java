/*
 * Implements ViewPointListFragmentComponent, supplying a ViewPointListFragment with a
 * ViewPointListPresenter and a list adapter from two memoized providers built on one
 * ViewPointListModule. Callers get a Builder from builder(), set module(...) and
 * initialize(AppComponent) in either order, then call build(), which throws until both are
 * present. Construction runs the outer initialize(Builder), which makes the providers and then the
 * members injector that consumes them. Since each provider caches its first result, all inject
 * calls on one component share the same presenter and adapter.
 */
package com.selviro.brocast.di.component;

import dagger.internal.DoubleCheck;
import com.selviro.brocast.di.module.ViewPointListAdapterFactory;
import com.selviro.brocast.di.module.ViewPointListModule;
import com.selviro.brocast.di.module.ViewPointListPresenterFactory;
import com.selviro.brocast.module.mine.article.ViewPointListFragment;
import com.selviro.brocast.module.mine.article.ViewPointListFragment_MembersInjector;
import com.selviro.brocast.module.mine.article.ViewPointListPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPointListComponentImpl implements ViewPointListFragmentComponent {
    /**
     * Built by ViewPointListPresenterFactory from the builder's module; DoubleCheck returns the
     * same presenter on every get() after the first.
     */
    private Provider<ViewPointListPresenter> presenterProvider;
    /**
     * Adapter provider from ViewPointListAdapterFactory over the same module, cached the same way.
     */
    private Provider<BaseQuickAdapter> adapterProvider;
    private MembersInjector<ViewPointListFragment> viewPointListFragmentMembersInjector;

    private ViewPointListComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Builder entry point; both module and initialize are required before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The injector assignment must stay after both provider assignments, because it takes the
     * providers as they are at that moment.
     */
    private void initialize(final Builder builder) {

        this.presenterProvider =
                DoubleCheck.provider(ViewPointListPresenterFactory.create(builder.module));

        this.adapterProvider =
                DoubleCheck.provider(ViewPointListAdapterFactory.create(builder.module));

        this.viewPointListFragmentMembersInjector =
                ViewPointListFragment_MembersInjector.create(presenterProvider, adapterProvider);
    }

    @Override
    public void inject(ViewPointListFragment fragment) {
        viewPointListFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private ViewPointListModule module;
        /**
         * Stored by Builder.initialize(AppComponent), a setter that shares only its name with the
         * outer initialize(Builder).
         */
        private AppComponent adapterModule;

        private Builder() {
        }

        /**
         * With neither setter called, the module check fails first, so the exception names
         * ViewPointListModule.
         */
        public ViewPointListFragmentComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        ViewPointListModule.class.getCanonicalName() + " must be set");
            }
            if (adapterModule == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ViewPointListComponentImpl(this);
        }

        public Builder initialize(AppComponent adapterModule) {
            this.adapterModule = Preconditions.checkNotNull(adapterModule);
            return this;
        }

        /**
         * Throws NullPointerException on null; a second call replaces the earlier module.
         */
        public Builder module(ViewPointListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
