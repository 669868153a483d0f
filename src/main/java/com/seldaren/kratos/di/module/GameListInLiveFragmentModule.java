/*
 * Holds one GameListInLiveFragment and supplies it along with a LiveGameListPresenter attached to
 * it, both marked @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.LiveGameListPresenter;
import com.seldaren.kratos.view.fragment.GameListInLiveFragment;

import dagger.Module;
import dagger.Provides;

/**
 * A module for GameListInLiveFragment
 */

@Module
public class GameListInLiveFragmentModule {

    private GameListInLiveFragment fragment;

    public GameListInLiveFragmentModule(GameListInLiveFragment fragment) {
        this.fragment = fragment;
    }

    @FragmentScope
    @Provides
    GameListInLiveFragment provideGameListInLiveFragment() {
        return fragment;
    }

    @FragmentScope
    @Provides
    LiveGameListPresenter provideGameListInLivePresenter() {
        // Each call creates a new LiveGameListPresenter and attaches the stored fragment, so
        // calling this directly gives yet another presenter.
        LiveGameListPresenter presenter = new LiveGameListPresenter();
        presenter.attachView(fragment);
        return presenter;
    }
}
