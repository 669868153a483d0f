/*
 * Returns the DiscoverFragment stored in DiscoverModule. Every get() yields the same object the
 * module was constructed with.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.DiscoverFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoverModule_ProvideDiscoverFragmentFactory implements Factory<DiscoverFragment> {
    private final DiscoverModule module;

    public DiscoverModule_ProvideDiscoverFragmentFactory(DiscoverModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DiscoverFragment get() {
        // A module built with a null fragment fails here, on first request, with a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideDiscoverFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DiscoverFragment> create(DiscoverModule module) {
        return new DiscoverModule_ProvideDiscoverFragmentFactory(module);
    }
}
