/*
 * Declares an activity-scoped component, configured only by UserReplaceMobilePhoneModule, whose
 * inject() fills a UserReplaceMobilePhoneActivity's injected members.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.UserReplaceMobilePhoneModule;
import com.selviro.brocast.module.home.userInfo.UserReplaceMobilePhoneActivity;

import dagger.Component;

@ActivityScope
@Component(modules = UserReplaceMobilePhoneModule.class)
public interface UserReplaceMobilePhoneActivityComponent {

    void inject(UserReplaceMobilePhoneActivity userReplaceMobilePhoneActivity);
}
