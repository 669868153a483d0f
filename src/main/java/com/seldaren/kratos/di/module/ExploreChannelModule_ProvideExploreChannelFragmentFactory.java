/*
 * Exposes the fragment held by an ExploreChannelModule as a Factory of ExploreChannelFragment;
 * get() adds no state and simply forwards to provideExploreChannelFragment().
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.ExploreChannelFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreChannelModule_ProvideExploreChannelFragmentFactory implements Factory<ExploreChannelFragment> {
    private final ExploreChannelModule module;

    public ExploreChannelModule_ProvideExploreChannelFragmentFactory(ExploreChannelModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ExploreChannelFragment get() {
        // Throws a NullPointerException with this message when the module was built with a null
        // fragment, rather than injecting null.
        return Preconditions.checkNotNull(
                module.provideExploreChannelFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ExploreChannelFragment> create(ExploreChannelModule module) {
        return new ExploreChannelModule_ProvideExploreChannelFragmentFactory(module);
    }
}
