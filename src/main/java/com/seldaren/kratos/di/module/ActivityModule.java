/*
 * Keeps the Activity passed to the constructor and returns that same object whenever an Activity
 * is requested. The constructor makes no null check.
 */
package com.seldaren.kratos.di.module;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity that builds the activity component.
 */
@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }
}
