/*
 * Dagger Factory that hands out the UnFollowSessionListFragment held by an
 * UnFollowSessionListModule. create() wraps the module, and every get() returns the single
 * fragment instance the module was constructed with.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.UnFollowSessionListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnFollowSessionListModule_ProvideUnFollowSessionListFragmentFactory implements Factory<UnFollowSessionListFragment> {
    private final UnFollowSessionListModule module;

    public UnFollowSessionListModule_ProvideUnFollowSessionListFragmentFactory(UnFollowSessionListModule module) {
        // Only enforced with JVM assertions enabled. Otherwise a null module is stored, and the
        // first get() throws a NullPointerException when it calls the module.
        assert module != null;
        this.module = module;
    }

    @Override
    public UnFollowSessionListFragment get() {
        return Preconditions.checkNotNull(
                module.provideUnFollowSessionListFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UnFollowSessionListFragment> create(UnFollowSessionListModule module) {
        return new UnFollowSessionListModule_ProvideUnFollowSessionListFragmentFactory(module);
    }
}
