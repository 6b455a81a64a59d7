/*
 * Dagger module that wraps one FeedBackFAQActivity and, on each providePresenter() call, builds a
 * new FeedBackFAQPresenter for it, exposed to dependents only as a DataView.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.mine.feedback.FeedBackFAQActivity;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.feedback.FeedBackFAQPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class FeedBackFAQModule {
    private final FeedBackFAQActivity activity;

    public FeedBackFAQModule(FeedBackFAQActivity fAQActivity) {
        activity = fAQActivity;
    }

    @ActivityScope
    @Provides
    public DataView providePresenter() {
        return new FeedBackFAQPresenter(activity);
    }
}
