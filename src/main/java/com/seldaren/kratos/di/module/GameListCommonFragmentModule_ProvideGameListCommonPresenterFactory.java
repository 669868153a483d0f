/*
 * Adapts GameListCommonFragmentModule.provideGameListCommonPresenter to the Factory interface,
 * returning the GameDetailPresenter the module builds on each get.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.GameDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameListCommonFragmentModule_ProvideGameListCommonPresenterFactory
        implements Factory<GameDetailPresenter> {
    private final GameListCommonFragmentModule module;

    public GameListCommonFragmentModule_ProvideGameListCommonPresenterFactory(
            GameListCommonFragmentModule module) {
        // Runs only with Java assertions enabled. Otherwise a null module is stored, and the first
        // get throws NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public GameDetailPresenter get() {
        // This class caches nothing.
        return Preconditions.checkNotNull(
                module.provideGameListCommonPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameDetailPresenter> create(
            GameListCommonFragmentModule module) {
        return new GameListCommonFragmentModule_ProvideGameListCommonPresenterFactory(module);
    }
}
