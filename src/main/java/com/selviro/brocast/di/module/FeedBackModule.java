/*
 * Dagger module for FeedBackActivity that builds a FeedBackEmptyPresenter, exposed as
 * BasePresenter, and a ViewPagerAdapter bound to the activity's support FragmentManager.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.module.mine.feedback.FeedBackActivity;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.mine.feedback.FeedBackEmptyPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class FeedBackModule {
    private final FeedBackActivity activity;

    public FeedBackModule(FeedBackActivity releaseLessonActivity) {
        activity = releaseLessonActivity;
    }

    @ActivityScope
    @Provides
    public BasePresenter providePresenter() {
        return new FeedBackEmptyPresenter(activity);
    }

    @ActivityScope
    @Provides
    public ViewPagerAdapter provideViewPagerAdapter() {
        // The adapter receives the activity's own support FragmentManager; each call creates a new
        // adapter over that same manager.
        return new ViewPagerAdapter(activity.getSupportFragmentManager());
    }
}
