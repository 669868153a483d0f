/*
 * Supplies a LiveFragment and a LiveFragmentPresenter attached to it, both marked FragmentScope;
 * each providePresenter() call constructs a new presenter.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.LiveFragment;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveFragment and the presenter attached to it.
 */
@Module
public class LiveFragmentModule {

    private final LiveFragment view;

    public LiveFragmentModule(LiveFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveFragment provideLiveFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    LiveFragmentPresenter providePresenter() {
        LiveFragmentPresenter presenter = new LiveFragmentPresenter();
        // The presenter is bound to this module's fragment here, so no caller has to attach it.
        presenter.attachView(view);
        return presenter;
    }
}
