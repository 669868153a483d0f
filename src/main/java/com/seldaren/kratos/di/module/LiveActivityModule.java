/*
 * Supplies a LiveActivityFragment and a FeedActivityPresenter bound to it, both marked
 * FragmentScope; the presenter is constructed fresh on every providePresenter() call.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.LiveActivityFragment;
import com.seldaren.kratos.presenter.FeedActivityPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveActivityFragment and the presenter attached to it.
 */
@Module
public class LiveActivityModule {

    private final LiveActivityFragment view;

    public LiveActivityModule(LiveActivityFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveActivityFragment provideLiveActivityFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    FeedActivityPresenter providePresenter() {
        FeedActivityPresenter presenter = new FeedActivityPresenter();
        // The fragment held here is the view the presenter receives, so both provided objects
        // refer to one screen.
        presenter.attachView(view);
        return presenter;
    }
}
