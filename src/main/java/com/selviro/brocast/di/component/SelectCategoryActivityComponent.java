/*
 * Declares an activity-scoped component, built only from SelectCategoryModule, that injects a
 * SelectCategoryActivity's members through inject().
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.SelectCategoryModule;
import com.selviro.brocast.module.mine.category.SelectCategoryActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SelectCategoryModule.class)
public interface SelectCategoryActivityComponent {

    void inject(SelectCategoryActivity selectCategoryActivity);
}
