package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.ExploreHistoryPresenter;
import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.LiveInFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveInFragment and the presenter attached to it.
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
        ExploreHistoryPresenter presenter = new ExploreHistoryPresenter();
        presenter.attachView(view);
        return presenter;
    }
}
