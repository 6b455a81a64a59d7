/*
 * Dagger component in FragmentScope that injects a FeedBackListFragment from FeedBackListModule
 * plus what AppComponent exposes, so building it requires an AppComponent instance.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.FeedBackListModule;
import com.selviro.brocast.module.mine.feedback.FeedBackListFragment;

import dagger.Component;

@Component(
        modules = {FeedBackListModule.class},
        dependencies = {AppComponent.class}
)
@FragmentScope
public interface FeedBackListComponent {
    void inject(FeedBackListFragment feedBackListFragment);
}
