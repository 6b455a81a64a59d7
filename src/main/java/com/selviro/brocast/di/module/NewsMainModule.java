/*
 * Dagger module for one NewsMainFragment and an int position, both fixed at construction. It
 * builds a NewsMainPresenter for that fragment and position, exposed as BasePresenter, and a
 * ViewPagerAdapter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.module.news.main.NewsMainFragment;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.news.main.NewsMainPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class NewsMainModule {
    private final NewsMainFragment fragment;
    private final int position;

    public NewsMainModule(NewsMainFragment mainFragment, int position) {
        fragment = mainFragment;
        this.position = position;
    }

    @FragmentScope
    @Provides
    public BasePresenter providePresenter() {
        return new NewsMainPresenter(fragment, position);
    }

    @FragmentScope
    @Provides
    public ViewPagerAdapter provideViewPagerAdapter() {
        // The child FragmentManager is used because it manages fragments nested inside this
        // fragment rather than those of the hosting activity.
        return new ViewPagerAdapter(fragment.getChildFragmentManager());
    }
}
