/*
 * Dagger module that pairs a ReleaseArticleActivity with a type string and, on each
 * providePresenter() call, builds a new ReleaseArticlePresenter from both, exposed as DataView.
 * Both values are final, so one module instance always serves the same activity and type.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.mine.releaseArticle.ReleaseArticleActivity;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.releaseArticle.ReleaseArticlePresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class ReleaseArticleModule {
    private final ReleaseArticleActivity activity;
    private final String type;

    public ReleaseArticleModule(ReleaseArticleActivity releaseArticleActivity, String type) {
        activity = releaseArticleActivity;
        this.type = type;
    }

    @ActivityScope
    @Provides
    public DataView providePresenter() {
        return new ReleaseArticlePresenter(activity, type);
    }
}
