/*
 * Dagger component in ActivityScope that injects a FeedBackFAQActivity using only the bindings
 * declared in FeedBackFAQModule.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.FeedBackFAQModule;
import com.selviro.brocast.module.mine.feedback.FeedBackFAQActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FeedBackFAQModule.class)
public interface FeedBackFAQComponent {
    void inject(FeedBackFAQActivity feedBackFAQActivity);
}
