/*
 * Dagger component in FragmentScope that injects a FollowAndFansFragment from FollowAndFansModule
 * plus what AppComponent exposes, so building it requires an AppComponent instance.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.FollowAndFansModule;
import com.selviro.brocast.module.mine.follow.FollowAndFansFragment;

import dagger.Component;

@Component(
        modules = {FollowAndFansModule.class},
        dependencies = {AppComponent.class}
)
@FragmentScope
public interface FollowAndFansComponent {
    void inject(FollowAndFansFragment followAndFansFragment);
}
