/*
 * Supplies a Context by calling ApplicationModule.getContext() on every get(). Nothing is cached
 * here, and create() is just a static shortcut to the constructor.
 */
package com.seldaren.kratos.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        // A null from the module becomes a NullPointerException carrying this message rather than
        // being handed on to the caller.
        return Preconditions.checkNotNull(
                module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ApplicationModule module) {
        return new ApplicationModule_ProvideContextFactory(module);
    }
}
