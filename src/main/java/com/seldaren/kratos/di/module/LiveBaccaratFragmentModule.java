/*
 * Supplies a LiveBaccaratGameFragment and a BaccaratPresenter attached to it, both marked
 * FragmentScope; the fragment is fixed at construction while each providePresenter() call builds a
 * new presenter.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.baccarat.BaccaratPresenter;
import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.game.baccarat.LiveBaccaratGameFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveBaccaratGameFragment and the presenter attached to it.
 */
@Module
public class LiveBaccaratFragmentModule {

    private final LiveBaccaratGameFragment view;

    public LiveBaccaratFragmentModule(LiveBaccaratGameFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveBaccaratGameFragment provideLiveBaccaratGameFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    BaccaratPresenter providePresenter() {
        BaccaratPresenter presenter = new BaccaratPresenter();
        // The presenter is attached to the module's fragment before it is returned, so the game
        // screen and its presenter are wired together in one step.
        presenter.attachView(view);
        return presenter;
    }
}
