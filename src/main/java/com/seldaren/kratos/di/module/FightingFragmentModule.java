/*
 * Binds one FightingFragment into its graph: the fragment itself, a FightingPresenter attached to
 * it, and the object from BitmapCache.getInstance(), each marked @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.game.versus.FightingFragment;
import com.seldaren.kratos.game.versus.FightingPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * A module for FightingFragment
 */

@Module
public class FightingFragmentModule {

    private FightingFragment fragment;

    public FightingFragmentModule(FightingFragment fragment) {
        this.fragment = fragment;
    }

    @FragmentScope
    @Provides
    FightingFragment provideFightingFragment() {
        return fragment;
    }

    @FragmentScope
    @Provides
    FightingPresenter provideFightingPresenter() {
        // Each call creates a new presenter and attaches the stored fragment to it. Any reuse
        // within a component comes from the scope annotation, not from this method.
        FightingPresenter presenter = new FightingPresenter();
        presenter.attachView(fragment);
        return presenter;
    }

    @FragmentScope
    @Provides
    BitmapCache provideGameManager() {
        return BitmapCache.getInstance();
    }


}
