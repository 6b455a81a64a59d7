/*
 * Declares the application-wide singleton component built from AppModule. It exposes a Context, an
 * ApiService and a DaoSession to the components that depend on it.
 */
package com.selviro.brocast.di.component;

import android.content.Context;

import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.di.module.AppModule;
import com.selviro.brocast.data.ApiService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    /**
     * The Context bound in AppModule.
     */
    Context context();

    ApiService imageService();

    DaoSession daoSession();
}
