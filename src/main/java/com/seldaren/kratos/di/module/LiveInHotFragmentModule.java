/*
 * Dagger module that binds the LiveInHotFragment given at construction and builds a
 * HotFeedPresenter; LiveInHotPresenterFactory reaches providePresenter() through it, and both
 * bindings carry @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.HotFeedPresenter;
import com.seldaren.kratos.view.fragment.LiveInHotFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveInHotFragment and its presenter; the view attaches itself to the presenter.
 */
@Module
public class LiveInHotFragmentModule {

    private final LiveInHotFragment view;

    public LiveInHotFragmentModule(LiveInHotFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveInHotFragment provideLiveInHotFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    HotFeedPresenter providePresenter() {
        // A new HotFeedPresenter is made on each call with no attachView here, so @FragmentScope
        // is what keeps one per scoped component.
        HotFeedPresenter presenter = new HotFeedPresenter();
        return presenter;
    }
}
