/*
 * Dagger module holding a SelectCategoryActivity and an int position; each providePresenter() call
 * builds a new CategoryPresenter from both and exposes it as BasePresenter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.mine.category.SelectCategoryActivity;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.mine.category.CategoryPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class SelectCategoryModule {
    private final int position;
    private final SelectCategoryActivity activity;

    public SelectCategoryModule(SelectCategoryActivity selectCategoryActivity, int position) {
        activity = selectCategoryActivity;
        this.position = position;
    }

    @ActivityScope
    @Provides
    public BasePresenter providePresenter() {
        return new CategoryPresenter(activity, position);
    }
}
