/*
 * Exposes the SplashFragment stored in SplashModule through the Factory interface by forwarding
 * get() to provideSplashFragment().
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.SplashFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideSplashFragmentFactory implements Factory<SplashFragment> {
    private final SplashModule module;

    public SplashModule_ProvideSplashFragmentFactory(SplashModule module) {
        // With assertions enabled, a null module fails at construction.
        assert module != null;
        this.module = module;
    }

    @Override
    public SplashFragment get() {
        // The module returns its constructor argument unchanged, so a module built with null makes
        // this throw NullPointerException.
        return Preconditions.checkNotNull(
                module.provideSplashFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SplashFragment> create(SplashModule module) {
        return new SplashModule_ProvideSplashFragmentFactory(module);
    }
}
