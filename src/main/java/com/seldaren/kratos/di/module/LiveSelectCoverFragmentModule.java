/*
 * Dagger module that binds the LiveSelectCoverFragment supplied at construction and builds a
 * LiveCoverPresenter attached to that fragment, both under @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.LiveCoverPresenter;
import com.seldaren.kratos.view.fragment.LiveSelectCoverFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveSelectCoverFragment and the presenter attached to it.
 */
@Module
public class LiveSelectCoverFragmentModule {

    private final LiveSelectCoverFragment view;

    /**
     * The fragment reference is fixed here and is both the provided view and the one attached to
     * the presenter.
     */
    public LiveSelectCoverFragmentModule(LiveSelectCoverFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveSelectCoverFragment provideLiveSelectCoverFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    LiveCoverPresenter providePresenter() {
        LiveCoverPresenter presenter = new LiveCoverPresenter();
        // Attaching before return means the presenter is already linked to this fragment whenever
        // it is injected.
        presenter.attachView(view);
        return presenter;
    }
}
