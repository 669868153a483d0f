/*
 * Dagger module for one LiveOdysseyGameFragment: it exposes that fragment, builds an
 * OdysseyPresenter already attached to it, and binds BitmapCache.getInstance() as BitmapCache;
 * LiveOdysseyPresenterFactory and OdysseyBitmapCacheFactory call into it.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.game.odyssey.LiveOdysseyGameFragment;
import com.seldaren.kratos.game.odyssey.OdysseyPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveOdysseyGameFragment and the presenter attached to it.
 */
@Module
public class LiveOdysseyGameFragmentModule {

    private final LiveOdysseyGameFragment view;

    public LiveOdysseyGameFragmentModule(LiveOdysseyGameFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveOdysseyGameFragment provideLiveOdysseyGameFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    OdysseyPresenter providePresenter() {
        OdysseyPresenter presenter = new OdysseyPresenter();
        // Attaching before returning means every consumer receives a presenter already tied to
        // this fragment.
        presenter.attachView(view);
        return presenter;
    }

    @FragmentScope
    @Provides
    BitmapCache provideGameManager() {
        // The bound value is whatever getInstance() returns; @FragmentScope keeps one per scoped
        // component.
        return BitmapCache.getInstance();
    }
}
