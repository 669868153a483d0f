/*
 * Dagger module that binds the LiveInHotLayout given at construction and builds a
 * LiveInHotPresenter for it; LiveInHotLayoutPresenterFactory calls providePresenter() on this
 * module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.customview.explore.LiveInHotLayout;
import com.seldaren.kratos.presenter.LiveInHotPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveInHotLayout and its presenter; the view attaches itself to the presenter.
 */
@Module
public class LiveInHotLayoutModule {

    private final LiveInHotLayout view;

    /**
     * The view is fixed for the module's lifetime; every provideLiveInHotLayout() call returns
     * this same reference.
     */
    public LiveInHotLayoutModule(LiveInHotLayout view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveInHotLayout provideLiveInHotLayout() {
        return view;
    }

    @FragmentScope
    @Provides
    LiveInHotPresenter providePresenter() {
        // No attachView call is made here; the presenter is returned as constructed.
        LiveInHotPresenter presenter = new LiveInHotPresenter();
        return presenter;
    }
}
