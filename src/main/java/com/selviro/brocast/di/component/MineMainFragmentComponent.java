/*
 * Declares a fragment-scoped component that draws on MineMainModule plus AppComponent's bindings
 * to inject a MineMainFragment's members.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.MineMainModule;
import com.selviro.brocast.module.mine.main.MineMainFragment;

import dagger.Component;

@FragmentScope
@Component(modules = MineMainModule.class, dependencies = AppComponent.class)
public interface MineMainFragmentComponent {

    void inject(MineMainFragment mineFragment);
}
