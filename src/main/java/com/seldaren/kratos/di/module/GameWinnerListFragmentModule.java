/*
 * Holds one GameWinnerListFragment and supplies it along with a GameWinnerListPresenter attached
 * to it, both marked @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.GameWinnerListPresenter;
import com.seldaren.kratos.view.fragment.GameWinnerListFragment;

import dagger.Module;
import dagger.Provides;

/**
 * A module for GameWinnerListFragment
 */

@Module
public class GameWinnerListFragmentModule {

    private GameWinnerListFragment fragment;

    public GameWinnerListFragmentModule(GameWinnerListFragment fragment) {
        this.fragment = fragment;
    }

    @FragmentScope
    @Provides
    GameWinnerListFragment provideGameWinnerListFragment() {
        return fragment;
    }

    @FragmentScope
    @Provides
    GameWinnerListPresenter provideGameWinnerListPresenter() {
        // Each call builds a new presenter with the stored fragment attached as its view. Any
        // limit of one per component comes from the scope annotation.
        GameWinnerListPresenter presenter = new GameWinnerListPresenter();
        presenter.attachView(fragment);
        return presenter;
    }
}
