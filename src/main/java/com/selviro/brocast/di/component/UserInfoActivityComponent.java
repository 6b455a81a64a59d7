/*
 * Declares an activity-scoped component that uses UserInfoModule alone to fill a
 * UserInfoActivity's injected members.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.UserInfoModule;
import com.selviro.brocast.module.home.userInfo.UserInfoActivity;

import dagger.Component;

@ActivityScope
@Component(modules = UserInfoModule.class)
public interface UserInfoActivityComponent {

    void inject(UserInfoActivity userInfoActivity);
}
