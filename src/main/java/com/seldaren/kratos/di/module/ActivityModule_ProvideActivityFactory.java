/*
 * Wraps ActivityModule.provideActivity in Dagger's Factory interface so the injector can fetch the
 * Activity when asked; each get call goes back to the module and nothing is cached here.
 */
package com.seldaren.kratos.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
    private final ActivityModule module;

    public ActivityModule_ProvideActivityFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Activity get() {
        // A null from the module fails here with a NullPointerException carrying this message, not
        // later at the injection site.
        return Preconditions.checkNotNull(
                module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(ActivityModule module) {
        return new ActivityModule_ProvideActivityFactory(module);
    }
}
