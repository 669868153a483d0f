/*
 * Wraps ExploreItemLayoutModule.provideExploreItemLayout in the Factory interface. Each get asks
 * the module again and caches nothing itself, so it returns whatever layout the module holds.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.customview.explore.ExploreItemLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreItemLayoutModule_ProvideExploreItemLayoutFactory
        implements Factory<ExploreItemLayout> {
    private final ExploreItemLayoutModule module;

    public ExploreItemLayoutModule_ProvideExploreItemLayoutFactory(ExploreItemLayoutModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ExploreItemLayout get() {
        // A null layout, such as one passed as null to the module's constructor, fails here with a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideExploreItemLayout(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ExploreItemLayout> create(ExploreItemLayoutModule module) {
        return new ExploreItemLayoutModule_ProvideExploreItemLayoutFactory(module);
    }
}
