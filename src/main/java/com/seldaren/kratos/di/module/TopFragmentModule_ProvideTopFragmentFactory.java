/*
 * Dagger Factory that returns the TopFragment stored in a TopFragmentModule. get() reads the
 * module each time, so it always yields the same fragment instance the module was constructed
 * with.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.TopFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopFragmentModule_ProvideTopFragmentFactory implements Factory<TopFragment> {
    private final TopFragmentModule module;

    public TopFragmentModule_ProvideTopFragmentFactory(TopFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TopFragment get() {
        // A module created with a null fragment makes this throw a NullPointerException here
        // rather than at the injection site.
        return Preconditions.checkNotNull(
                module.provideTopFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TopFragment> create(TopFragmentModule module) {
        return new TopFragmentModule_ProvideTopFragmentFactory(module);
    }
}
