/*
 * Declares an activity-scoped component, built from ActivityModule on top of AppComponent, that
 * exposes the scoped Activity.
 */
package com.selviro.brocast.di.component;

import android.app.Activity;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(modules = ActivityModule.class,dependencies = AppComponent.class)
public interface ActivityProvisionComponent {
    Activity activity();
}
