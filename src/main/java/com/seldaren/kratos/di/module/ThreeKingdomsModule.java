/*
 * Binds one LiveThreeKingdomsGameFragment, received in the constructor, to a
 * ThreeKingdomsPresenter attached to it. Both types come from the threekingdoms game package, and
 * both @Provides methods are @FragmentScope and read the same field.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.game.threekingdoms.LiveThreeKingdomsGameFragment;
import com.seldaren.kratos.game.threekingdoms.ThreeKingdomsPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveThreeKingdomsGameFragment and the presenter attached to it.
 */
@Module
public class ThreeKingdomsModule {

    /**
     * The fragment is set once and is both what provideLiveThreeKingdomsGameFragment returns and
     * the view passed to attachView.
     */
    private final LiveThreeKingdomsGameFragment view;

    public ThreeKingdomsModule(LiveThreeKingdomsGameFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveThreeKingdomsGameFragment provideLiveThreeKingdomsGameFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    ThreeKingdomsPresenter providePresenter() {
        ThreeKingdomsPresenter presenter = new ThreeKingdomsPresenter();
        // Attaching before the return means callers always get a presenter already tied to this
        // game fragment.
        presenter.attachView(view);
        return presenter;
    }
}
