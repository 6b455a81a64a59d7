/*
 * Declares an activity-scoped component that combines MineIntroductionModule with the bindings
 * AppComponent exposes to inject a MineIntroductionActivity's members.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.MineIntroductionModule;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MineIntroductionModule.class, dependencies = AppComponent.class)
public interface MineIntroductionActivityComponent {
    void inject(MineIntroductionActivity mineIntroductionActivity);
}
