/*
 * Dagger Factory that returns the RecommendFragment held by RecommendModule, calling
 * provideRecommendFragment() on each get(); create() wraps the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.RecommendFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendModule_ProvideRecommendFragmentFactory implements Factory<RecommendFragment> {
    private final RecommendModule module;

    public RecommendModule_ProvideRecommendFragmentFactory(RecommendModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RecommendFragment get() {
        // Always the same stored reference, so this check fails only if the module was constructed
        // with a null fragment.
        return Preconditions.checkNotNull(
                module.provideRecommendFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecommendFragment> create(RecommendModule module) {
        return new RecommendModule_ProvideRecommendFragmentFactory(module);
    }
}
