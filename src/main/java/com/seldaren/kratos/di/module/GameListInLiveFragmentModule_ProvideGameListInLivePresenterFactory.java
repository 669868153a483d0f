/*
 * Adapts GameListInLiveFragmentModule.provideGameListInLivePresenter to the Factory interface.
 * Because nothing is cached, every get yields a newly attached LiveGameListPresenter.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.LiveGameListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameListInLiveFragmentModule_ProvideGameListInLivePresenterFactory
        implements Factory<LiveGameListPresenter> {
    private final GameListInLiveFragmentModule module;

    public GameListInLiveFragmentModule_ProvideGameListInLivePresenterFactory(
            GameListInLiveFragmentModule module) {
        // Active only with assertions enabled. A null module otherwise reaches get and fails there
        // with NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveGameListPresenter get() {
        // The module builds the presenter with new, so this null check passes whenever the module
        // is present.
        return Preconditions.checkNotNull(
                module.provideGameListInLivePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveGameListPresenter> create(
            GameListInLiveFragmentModule module) {
        return new GameListInLiveFragmentModule_ProvideGameListInLivePresenterFactory(module);
    }
}
