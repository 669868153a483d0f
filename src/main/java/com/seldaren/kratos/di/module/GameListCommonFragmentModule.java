/*
 * Holds one GameListCommonFragment and supplies it along with a GameDetailPresenter attached to
 * it, both marked @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.GameDetailPresenter;
import com.seldaren.kratos.view.fragment.GameListCommonFragment;

import dagger.Module;
import dagger.Provides;

/**
 * A module for GameListCommonFragment
 */

@Module
public class GameListCommonFragmentModule {

    private GameListCommonFragment fragment;

    public GameListCommonFragmentModule(GameListCommonFragment fragment) {
        this.fragment = fragment;
    }

    @FragmentScope
    @Provides
    GameListCommonFragment provideGameListCommonFragment() {
        return fragment;
    }

    @FragmentScope
    @Provides
    GameDetailPresenter provideGameListCommonPresenter() {
        // This fragment is served by GameDetailPresenter. Each call creates a fresh one and
        // attaches the stored fragment as its view.
        GameDetailPresenter presenter = new GameDetailPresenter();
        presenter.attachView(fragment);
        return presenter;
    }
}
