/*
 * Adapts HandselListFragmentModule.provideHandselListFragment to the Factory interface, reading
 * the fragment through the module on each get without caching.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.HandselListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandselListFragmentModule_ProvideHandselListFragmentFactory
        implements Factory<HandselListFragment> {
    private final HandselListFragmentModule module;

    public HandselListFragmentModule_ProvideHandselListFragmentFactory(
            HandselListFragmentModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public HandselListFragment get() {
        // If the module holds null, get throws NullPointerException with this message instead of
        // returning it.
        return Preconditions.checkNotNull(
                module.provideHandselListFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HandselListFragment> create(
            HandselListFragmentModule module) {
        return new HandselListFragmentModule_ProvideHandselListFragmentFactory(module);
    }
}
