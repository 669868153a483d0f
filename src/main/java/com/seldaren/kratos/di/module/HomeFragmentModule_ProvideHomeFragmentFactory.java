/*
 * Wraps a HomeFragmentModule as a Factory of HomeFragment, calling provideHomeFragment() on each
 * get() and adding no caching.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.HomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvideHomeFragmentFactory implements Factory<HomeFragment> {
    private final HomeFragmentModule module;

    public HomeFragmentModule_ProvideHomeFragmentFactory(HomeFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HomeFragment get() {
        // A null from provideHomeFragment() is turned into a NullPointerException with this
        // message, so injection never receives null.
        return Preconditions.checkNotNull(
                module.provideHomeFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeFragment> create(HomeFragmentModule module) {
        return new HomeFragmentModule_ProvideHomeFragmentFactory(module);
    }
}
