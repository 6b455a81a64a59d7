/*
 * Dagger module for one ViewPointListFragment and a type string. It builds a
 * ViewPointListPresenterImpl exposed as ViewPointListPresenter, and a ViewPointMultiListAdapter
 * exposed as BaseQuickAdapter, the same adapter class VideoListModule uses; each call constructs
 * new objects.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPointMultiListAdapter;
import com.selviro.brocast.module.mine.article.ViewPointListFragment;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.mine.article.ViewPointListPresenterImpl;
import com.selviro.brocast.module.mine.article.ViewPointListPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class ViewPointListModule {
    private final ViewPointListFragment fragment;
    private final String type;

    public ViewPointListModule(ViewPointListFragment VideoListFragment, String type) {
        fragment = VideoListFragment;
        this.type = type;
    }

    @FragmentScope
    @Provides
    public ViewPointListPresenter providePresenter() {
        return new ViewPointListPresenterImpl(fragment, type);
    }

    @FragmentScope
    @Provides
    public BaseQuickAdapter provideAdapter() {
        // The fragment must be attached when this runs, since getContext() returns null otherwise.
        return new ViewPointMultiListAdapter(fragment.getContext());
    }
}
