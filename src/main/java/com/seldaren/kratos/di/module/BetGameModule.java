/*
 * Provides a LiveBetGamePluginFragment, a LiveGamePresenter attached to it, and a BitmapCache. All
 * three are FragmentScope, so a scoped component keeps the first result of each for its lifetime.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.LiveBetGamePluginFragment;
import com.seldaren.kratos.presenter.LiveGamePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveBetGamePluginFragment and the presenter attached to it.
 */
@Module
public class BetGameModule {

    private final LiveBetGamePluginFragment view;

    public BetGameModule(LiveBetGamePluginFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveBetGamePluginFragment provideLiveBetGamePluginFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    LiveGamePresenter providePresenter() {
        LiveGamePresenter presenter = new LiveGamePresenter();
        // The presenter is linked to the stored fragment before anyone else receives it.
        presenter.attachView(view);
        return presenter;
    }

    @FragmentScope
    @Provides
    BitmapCache provideGameManager() {
        // Whatever BitmapCache.getInstance() returns is passed through; this module keeps no
        // instance of its own.
        return BitmapCache.getInstance();
    }
}
