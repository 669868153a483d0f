/*
 * Supplies a Navigator by calling ApplicationModule.provideHelper() each time get() runs. No
 * instance is stored here, so any reuse depends on what provideHelper returns.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNavigatorFactory implements Factory<Navigator> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideNavigatorFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Navigator get() {
        // This is the only null check on this path; a null Navigator surfaces here as a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Navigator> create(ApplicationModule module) {
        return new ApplicationModule_ProvideNavigatorFactory(module);
    }
}
