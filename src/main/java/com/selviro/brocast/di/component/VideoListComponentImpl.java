/*
 * Implements VideoListFragmentComponent, giving a VideoListFragment a ViewPointListPresenter and a
 * list adapter from two memoized providers built on one VideoListModule. The Builder from
 * builder() needs videoListModule(...) and initialize(AppComponent) in either order before
 * build(), which throws if either is missing. The outer private initialize(Builder) creates both
 * providers and then the members injector that takes them. Because the providers cache their first
 * result, repeated inject calls on one component receive the same presenter and adapter.
 */
package com.selviro.brocast.di.component;

import dagger.internal.DoubleCheck;
import com.selviro.brocast.di.module.VideoListAdapterFactory;
import com.selviro.brocast.di.module.VideoListModule;
import com.selviro.brocast.di.module.VideoListPresenterFactory;
import com.selviro.brocast.module.mine.article.ViewPointListPresenter;
import com.selviro.brocast.module.mine.video.VideoListFragment;
import com.selviro.brocast.module.mine.video.VideoListFragment_MembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoListComponentImpl implements VideoListFragmentComponent {
    /**
     * Filled from VideoListPresenterFactory, even though its type is ViewPointListPresenter, and
     * cached by DoubleCheck for this component's lifetime.
     */
    private Provider<ViewPointListPresenter> presenterProvider;
    /**
     * Adapter provider from VideoListAdapterFactory, built from the same module and cached the
     * same way.
     */
    private Provider<BaseQuickAdapter> adapterProvider;
    private MembersInjector<VideoListFragment> videoListFragmentMembersInjector;

    private VideoListComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Builder entry point; both videoListModule and initialize are required before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns all three fields; the injector goes last because it captures both providers.
     */
    private void initialize(final Builder builder) {

        this.presenterProvider =
                DoubleCheck.provider(VideoListPresenterFactory.create(builder.module));

        this.adapterProvider =
                DoubleCheck.provider(VideoListAdapterFactory.create(builder.module));

        this.videoListFragmentMembersInjector =
                VideoListFragment_MembersInjector.create(presenterProvider, adapterProvider);
    }

    @Override
    public void inject(VideoListFragment fragment) {
        videoListFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private VideoListModule module;
        /**
         * Set through Builder.initialize(AppComponent), which only stores the reference and is
         * unrelated to the outer initialize(Builder).
         */
        private AppComponent adapterModule;

        private Builder() {
        }

        /**
         * The module is checked first, so when both setters were skipped the message names
         * VideoListModule.
         */
        public VideoListFragmentComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        VideoListModule.class.getCanonicalName() + " must be set");
            }
            if (adapterModule == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new VideoListComponentImpl(this);
        }

        public Builder initialize(AppComponent adapterModule) {
            this.adapterModule = Preconditions.checkNotNull(adapterModule);
            return this;
        }

        /**
         * Null throws NullPointerException at once; calling it twice keeps the later module.
         */
        public Builder videoListModule(VideoListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
