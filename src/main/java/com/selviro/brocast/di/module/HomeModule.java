/*
 * Dagger module that supplies the home screen's presenter, building a HomePresenter from the
 * activity and key given at construction and exposing it as BasePresenter; each call creates a new
 * one.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.home.HomePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * @ScopeName Home
 * @Describe 首页模块
 *
 */
@Module
public class HomeModule {

    private final HomeActivity activity;
    private final String key;

    public HomeModule(HomeActivity activity , String key) {
        this.key = key;
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public BasePresenter providePresenter() {
        return new HomePresenter(activity, key);
    }

}
