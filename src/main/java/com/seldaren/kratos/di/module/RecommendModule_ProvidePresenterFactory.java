/*
 * Dagger Factory that supplies RecommendPresenter by calling RecommendModule.providePresenter() on
 * every get(); create() wraps the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.RecommendPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendModule_ProvidePresenterFactory implements Factory<RecommendPresenter> {
    private final RecommendModule module;

    public RecommendModule_ProvidePresenterFactory(RecommendModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RecommendPresenter get() {
        // Each call builds a new presenter attached to the module's fragment; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecommendPresenter> create(RecommendModule module) {
        return new RecommendModule_ProvidePresenterFactory(module);
    }
}
