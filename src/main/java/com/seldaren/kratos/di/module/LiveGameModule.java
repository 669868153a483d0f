/*
 * Supplies a LiveHundredBullGameFragment, a HundredBullRoomPresenter attached to it, and a
 * BitmapCache, all marked FragmentScope; HundredBullBitmapCacheFactory reads the cache through
 * provideGameManager().
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.game.hundredBull.HundredBullRoomPresenter;
import com.seldaren.kratos.game.hundredBull.LiveHundredBullGameFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveHundredBullGameFragment and the presenter attached to it.
 */
@Module
public class LiveGameModule {

    private final LiveHundredBullGameFragment view;

    public LiveGameModule(LiveHundredBullGameFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveHundredBullGameFragment provideLiveHundredBullGameFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    HundredBullRoomPresenter providePresenter() {
        HundredBullRoomPresenter presenter = new HundredBullRoomPresenter();
        // The presenter is bound to the fragment held here before it leaves, so both provided
        // objects share one view.
        presenter.attachView(view);
        return presenter;
    }

    @FragmentScope
    @Provides
    BitmapCache provideGameManager() {
        // Uses BitmapCache.getInstance() instead of a module field, so the cache does not depend
        // on which fragment the module holds.
        return BitmapCache.getInstance();
    }
}
