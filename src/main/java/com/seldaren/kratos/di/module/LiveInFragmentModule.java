/*
 * Dagger module that binds the single LiveInFragment passed to its constructor and builds an
 * ExploreHistoryPresenter for the same graph; LiveInPresenterFactory reads providePresenter() from
 * it.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.ExploreHistoryPresenter;
import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.LiveInFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveInFragment and its presenter; the view attaches itself to the presenter.
 */
@Module
public class LiveInFragmentModule {

    private final LiveInFragment view;

    public LiveInFragmentModule(LiveInFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveInFragment provideLiveInFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    ExploreHistoryPresenter providePresenter() {
        // This provider makes no attachView call, so any link between view and presenter is made
        // outside this method.
        ExploreHistoryPresenter presenter = new ExploreHistoryPresenter();
        return presenter;
    }
}
