/*
 * Dagger Factory that hands out the TopGiftFragment kept by a TopGiftFragmentModule. Every get()
 * returns the same fragment instance the module was built with.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.TopGiftFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopGiftFragmentModule_ProvideTopGiftFragmentFactory implements Factory<TopGiftFragment> {
    private final TopGiftFragmentModule module;

    public TopGiftFragmentModule_ProvideTopGiftFragmentFactory(TopGiftFragmentModule module) {
        // Runs only with JVM assertions enabled. Without them a null module is accepted here and
        // fails with a NullPointerException on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public TopGiftFragment get() {
        return Preconditions.checkNotNull(
                module.provideTopGiftFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TopGiftFragment> create(TopGiftFragmentModule module) {
        return new TopGiftFragmentModule_ProvideTopGiftFragmentFactory(module);
    }
}
