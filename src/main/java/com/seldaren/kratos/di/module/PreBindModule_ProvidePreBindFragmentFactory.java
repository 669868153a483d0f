/*
 * Dagger Factory that returns the PreBindFragment held by PreBindModule, calling
 * providePreBindFragment() on each get(); create() wraps the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.PreBindFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreBindModule_ProvidePreBindFragmentFactory implements Factory<PreBindFragment> {
    private final PreBindModule module;

    public PreBindModule_ProvidePreBindFragmentFactory(PreBindModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PreBindFragment get() {
        // Always the same stored reference, so a null here means the module was created with a
        // null fragment.
        return Preconditions.checkNotNull(
                module.providePreBindFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PreBindFragment> create(PreBindModule module) {
        return new PreBindModule_ProvidePreBindFragmentFactory(module);
    }
}
