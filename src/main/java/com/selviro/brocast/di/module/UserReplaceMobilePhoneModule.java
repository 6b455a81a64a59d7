/*
 * Dagger module that carries a UserReplaceMobilePhoneActivity with mobile and code strings, all
 * fixed at construction, and builds from them a new ReplaceMobilePresenterImpl on each
 * providePresenter() call, exposed as ReplaceMobilePhonePresenter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.home.userInfo.UserReplaceMobilePhoneActivity;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.home.userInfo.ReplaceMobilePhonePresenter;
import com.selviro.brocast.module.home.userInfo.ReplaceMobilePresenterImpl;
import dagger.Module;
import dagger.Provides;

@Module
public class UserReplaceMobilePhoneModule {
    private final String mobile;
    private final String code;
    private final UserReplaceMobilePhoneActivity activity;

    public UserReplaceMobilePhoneModule(UserReplaceMobilePhoneActivity userEditActivity,String mobile,String code) {
        this.activity = userEditActivity;
        this.mobile = mobile;
        this.code = code;
    }

    @ActivityScope
    @Provides
    public ReplaceMobilePhonePresenter providePresenter() {
        // Both strings are passed through as received; this module neither checks nor changes
        // them.
        return new ReplaceMobilePresenterImpl(activity, mobile, code);
    }
}
