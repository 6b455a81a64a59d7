/*
 * Dagger component in ActivityScope that injects a FollowActivity from FollowActivityModule alone,
 * with no dependency on AppComponent.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.FollowActivityModule;
import com.selviro.brocast.module.mine.follow.FollowActivity;

import dagger.Component;

@ActivityScope
@Component(
        modules = FollowActivityModule.class
)
public interface FollowComponent {
    void inject(FollowActivity followActivity);
}
