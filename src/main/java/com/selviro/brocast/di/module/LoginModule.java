/*
 * Binds the LoginPresenter interface to a LoginPresenterImpl built from the LoginActivity and the
 * extra string supplied at construction.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.home.login.LoginActivity;
import com.selviro.brocast.module.home.login.LoginPresenter;
import com.selviro.brocast.module.home.login.LoginPresenterImpl;

import dagger.Module;
import dagger.Provides;

/**
 * @das 登录流程依赖注入module
 */
@Module
public class LoginModule {
    private final LoginActivity activity;
    /**
     * Passed on unchanged as the second argument of LoginPresenterImpl; nothing here checks it.
     */
    private final String extra;

    /**
     * 构造方法传入Activity的引用，用于依赖注入
     *
     * @param activity 登录流程的Activity
     */
    public LoginModule(LoginActivity activity, String extra) {
        this.activity = activity;
        this.extra = extra;
    }

    @ActivityScope
    @Provides
    public LoginPresenter provideLoginPresenter() {
        return new LoginPresenterImpl(activity, extra);
    }


}
