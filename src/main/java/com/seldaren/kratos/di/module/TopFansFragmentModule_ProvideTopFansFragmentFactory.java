/*
 * Dagger Factory that hands out the TopFansFragment supplied by a TopFansFragmentModule. Each
 * get() asks the module again, and create() is the static way to wrap a module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.TopFansFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopFansFragmentModule_ProvideTopFansFragmentFactory implements Factory<TopFansFragment> {
    private final TopFansFragmentModule module;

    public TopFansFragmentModule_ProvideTopFansFragmentFactory(TopFansFragmentModule module) {
        // This check runs only when the JVM has assertions enabled. Without them a null module is
        // stored and the first get() fails instead.
        assert module != null;
        this.module = module;
    }

    @Override
    public TopFansFragment get() {
        // If the module's provide method returns null, this throws a NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(
                module.provideTopFansFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TopFansFragment> create(TopFansFragmentModule module) {
        return new TopFansFragmentModule_ProvideTopFansFragmentFactory(module);
    }
}
