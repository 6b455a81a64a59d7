/*
 * Dagger module that builds a FollowActivity's dependencies from the activity passed in: a
 * ViewPagerAdapter over its support fragment manager, and a FollowPresenter exposed as
 * BasePresenter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.mine.follow.FollowActivity;
import com.selviro.brocast.module.mine.follow.FollowPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * @ScopeName FollowActivity
 * @Describe 关注模块
 *
 */
@Module
public class FollowActivityModule {

    private final FollowActivity activity;

    public FollowActivityModule(FollowActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public ViewPagerAdapter provideAdapter() {
        // Reads the activity's fragment manager, so the module must be built with a live activity;
        // each call makes a new adapter.
        return new ViewPagerAdapter(activity.getSupportFragmentManager());
    }

    @Provides
    @ActivityScope
    public BasePresenter providePresenter(){
        return new FollowPresenter(activity);
    }

}
