/*
 * Supplies a LiveHappyBullGameFragment, a HappyBullPresenter attached to it, and a BitmapCache,
 * all marked FragmentScope; HappyBullBitmapCacheFactory obtains the cache through
 * provideGameManager().
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.game.happyBull.HappyBullPresenter;
import com.seldaren.kratos.game.happyBull.LiveHappyBullGameFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveHappyBullGameFragment and the presenter attached to it.
 */
@Module
public class LiveHappyBullGameFragmentModule {

    private final LiveHappyBullGameFragment view;

    public LiveHappyBullGameFragmentModule(LiveHappyBullGameFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveHappyBullGameFragment provideLiveHappyBullGameFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    HappyBullPresenter providePresenter() {
        HappyBullPresenter presenter = new HappyBullPresenter();
        // Attaching before the return means the presenter is already bound to this module's
        // fragment when injected.
        presenter.attachView(view);
        return presenter;
    }

    @FragmentScope
    @Provides
    BitmapCache provideGameManager() {
        // The cache comes from BitmapCache.getInstance() rather than from the fragment, so it is
        // independent of the view this module holds.
        return BitmapCache.getInstance();
    }
}
