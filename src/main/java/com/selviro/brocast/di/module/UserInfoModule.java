/*
 * Dagger module that wraps one UserInfoActivity and builds a new UserInfoPresenter2 for it on each
 * providePresenter() call; dependents receive it through the UserInfoPresenter type, not the
 * concrete class.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.home.userInfo.UserInfoActivity;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.home.userInfo.UserInfoPresenter2;
import com.selviro.brocast.module.home.userInfo.UserInfoPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class UserInfoModule {
    private final UserInfoActivity activity;

    public UserInfoModule(UserInfoActivity userInfoActivity) {
        activity = userInfoActivity;
    }

    @ActivityScope
    @Provides
    public UserInfoPresenter providePresenter() {
        return new UserInfoPresenter2(activity);
    }
}
