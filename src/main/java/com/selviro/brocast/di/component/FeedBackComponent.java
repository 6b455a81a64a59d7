/*
 * Dagger component in ActivityScope that injects a FeedBackActivity using the bindings declared in
 * FeedBackModule.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.FeedBackModule;
import com.selviro.brocast.module.mine.feedback.FeedBackActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FeedBackModule.class)
public interface FeedBackComponent {
    void inject(FeedBackActivity feedBackActivity);
}
