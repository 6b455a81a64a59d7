/*
 * Dagger module for the feedback list fragment: it builds a FeedBackPresenter around the fragment
 * and a FeedBackMultiListAdapter from the fragment's Context, constructing new objects on each
 * call.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.FeedBackMultiListAdapter;
import com.selviro.brocast.module.mine.feedback.FeedBackListFragment;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.mine.feedback.FeedBackPresenter;
import com.selviro.brocast.module.mine.feedback.FeedBackPresenterContract;
import dagger.Module;
import dagger.Provides;

@Module
public class FeedBackListModule {
    private final FeedBackListFragment fragment;

    public FeedBackListModule(FeedBackListFragment feedBackListFragment) {
        fragment = feedBackListFragment;
    }

    @FragmentScope
    @Provides
    public FeedBackPresenterContract providePresenter() {
        return new FeedBackPresenter(fragment);
    }

    @FragmentScope
    @Provides
    public FeedBackMultiListAdapter provideAdapter() {
        // getContext() is read when the adapter is built, so the fragment must be attached by
        // then; a detached fragment returns a null Context.
        return new FeedBackMultiListAdapter(fragment.getContext());
    }
}
