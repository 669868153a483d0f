/*
 * Supplies a LiveGameFragment, a CardGamePresenter attached to it, and a BitmapCache, all marked
 * FragmentScope; LiveGamePresenterFactory reads the presenter from this module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.LiveGameFragment;
import com.seldaren.kratos.presenter.CardGamePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveGameFragment and the presenter attached to it.
 */
@Module
public class LiveGameFragmentModule {

    private final LiveGameFragment view;

    public LiveGameFragmentModule(LiveGameFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveGameFragment provideLiveGameFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    CardGamePresenter providePresenter() {
        CardGamePresenter presenter = new CardGamePresenter();
        // Attached before returning, so the presenter is bound to this module's fragment when
        // injected.
        presenter.attachView(view);
        return presenter;
    }

    @FragmentScope
    @Provides
    BitmapCache provideGameManager() {
        // Returns the result of BitmapCache.getInstance() rather than building a cache from this
        // module's state, so it does not depend on the fragment held here.
        return BitmapCache.getInstance();
    }
}
