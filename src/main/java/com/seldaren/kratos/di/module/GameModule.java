/*
 * Supplies a LiveMegabucksGameFragment and a LuckFruitPresenter attached to it, each marked
 * FragmentScope; the fragment is the one object the module is built around.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.game.luckFruit.LiveMegabucksGameFragment;
import com.seldaren.kratos.game.luckFruit.LuckFruitPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveMegabucksGameFragment and the presenter attached to it.
 */
@Module
public class GameModule {

    private final LiveMegabucksGameFragment view;

    public GameModule(LiveMegabucksGameFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveMegabucksGameFragment provideLiveMegabucksGameFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    LuckFruitPresenter providePresenter() {
        LuckFruitPresenter presenter = new LuckFruitPresenter();
        // The presenter is attached to the fragment held by this module before it is returned, so
        // it arrives ready for use with that view.
        presenter.attachView(view);
        return presenter;
    }
}
