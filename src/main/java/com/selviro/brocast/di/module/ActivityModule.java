/*
 * Holds the Activity given at construction and returns that same reference from provideActivity()
 * on every call; nothing here creates or replaces it.
 */
package com.selviro.brocast.di.module;

import android.app.Activity;

import com.selviro.brocast.di.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Expose the activity to dependents in the graph.
     */
    @Provides
    @ActivityScope
    Activity provideActivity() {
        return activity;
    }

}
