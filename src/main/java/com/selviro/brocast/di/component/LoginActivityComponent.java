/*
 * Declares an activity-scoped component, built from LoginModule with no component dependency, that
 * injects a LoginActivity's members.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.LoginModule;
import com.selviro.brocast.module.home.login.LoginActivity;

import dagger.Component;

/**
 * 登录页面依赖注入
 */
@ActivityScope
@Component(modules = LoginModule.class)
public interface LoginActivityComponent {

    void inject(LoginActivity loginActivity);
}
