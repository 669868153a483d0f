/*
 * Dagger Factory that supplies ExploreHistoryPresenter by calling
 * LiveInFragmentModule.providePresenter() on each get(); create() wraps the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.ExploreHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveInPresenterFactory implements Factory<ExploreHistoryPresenter> {
    private final LiveInFragmentModule module;

    public LiveInPresenterFactory(LiveInFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ExploreHistoryPresenter get() {
        // The module returns a new ExploreHistoryPresenter every call and nothing is cached here,
        // so each get() yields a fresh instance.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ExploreHistoryPresenter> create(LiveInFragmentModule module) {
        return new LiveInPresenterFactory(module);
    }
}
