/*
 * Dagger Factory returning the WelcomeFragment stored in a WelcomeModule. Every get() yields that
 * same instance, and create() is the static way to wrap a module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.WelcomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeModule_ProvideWelcomeFragmentFactory implements Factory<WelcomeFragment> {
    private final WelcomeModule module;

    public WelcomeModule_ProvideWelcomeFragmentFactory(WelcomeModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public WelcomeFragment get() {
        // If the module was built with a null fragment, this throws a NullPointerException with
        // the message below.
        return Preconditions.checkNotNull(
                module.provideWelcomeFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WelcomeFragment> create(WelcomeModule module) {
        return new WelcomeModule_ProvideWelcomeFragmentFactory(module);
    }
}
