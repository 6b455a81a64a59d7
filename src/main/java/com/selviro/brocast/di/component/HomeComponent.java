/*
 * Dagger component in ActivityScope that supplies a HomeActivity's injected members from the
 * bindings in HomeModule.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.HomeModule;
import com.selviro.brocast.module.home.HomeActivity;

import dagger.Component;

@ActivityScope
@Component(
        modules = {HomeModule.class}
)
public interface HomeComponent {
    void inject(HomeActivity homeActivity);
}
