/*
 * Dagger component in ActivityScope that fills an AboutActivity's injected members from
 * AboutModule bindings.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.AboutModule;
import com.selviro.brocast.module.mine.main.AboutActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AboutModule.class)
public interface AboutActivityComponent {
    void inject(AboutActivity aboutActivity);
}
