/*
 * Supplies the about screen's BasePresenter. The constructor keeps the AboutActivity, and each
 * call to provideAboutPresenter builds a new AboutPresenter from it.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.mine.main.AboutActivity;
import com.selviro.brocast.module.mine.main.AboutPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class AboutModule {

    private final AboutActivity activity;

    public AboutModule(AboutActivity activity) {
        this.activity = activity;
    }

    /**
     * Marked ActivityScope, so a component carrying that scope keeps the first presenter it gets
     * from this method.
     */
    @ActivityScope
    @Provides
    public BasePresenter provideAboutPresenter() {
        return new AboutPresenter(activity);
    }

}
