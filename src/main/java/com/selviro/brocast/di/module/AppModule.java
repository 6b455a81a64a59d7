/*
 * Dagger module that exposes three objects built outside the graph and passed into its
 * constructor: the application (as a Context), an ApiService and a DaoSession. Each @Provides
 * method returns the stored reference unchanged, so repeated calls hand out the same objects
 * rather than new ones.
 */
package com.selviro.brocast.di.module;

import android.content.Context;

import com.selviro.brocast.HxyjwApplication;
import com.selviro.brocast.api.bean.DaoSession;

import com.selviro.brocast.data.ApiService;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * AppModule
 */
@Module
public class AppModule {
    private final HxyjwApplication application;
    private final ApiService     dataManager;
    private final DaoSession     session;

    public AppModule(HxyjwApplication application, DaoSession daoSession, ApiService dataManager) {
        this.application = application;
        session = daoSession;
        this.dataManager = dataManager;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    ApiService provideDataManager() {
        return dataManager;
    }

    @Provides
    @Singleton
    DaoSession provideDaoSession() {
        return session;
    }
}
