/*
 * Adapts GameWinnerListFragmentModule.provideGameWinnerListPresenter to the Factory interface.
 * Each get asks the module, which constructs and attaches a new GameWinnerListPresenter.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.GameWinnerListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameWinnerListFragmentModule_ProvideGameWinnerListPresenterFactory
        implements Factory<GameWinnerListPresenter> {
    private final GameWinnerListFragmentModule module;

    public GameWinnerListFragmentModule_ProvideGameWinnerListPresenterFactory(
            GameWinnerListFragmentModule module) {
        // This assert is skipped unless assertions are enabled; when it is skipped, a null module
        // fails at the first get instead.
        assert module != null;
        this.module = module;
    }

    @Override
    public GameWinnerListPresenter get() {
        // Holds the binding to its non-null contract.
        return Preconditions.checkNotNull(
                module.provideGameWinnerListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameWinnerListPresenter> create(
            GameWinnerListFragmentModule module) {
        return new GameWinnerListFragmentModule_ProvideGameWinnerListPresenterFactory(module);
    }
}
