/*
 * Dagger module that binds the LiveShareFragment given at construction and builds a
 * LiveShareFragmentPresenter attached to it; LiveSharePresenterFactory calls providePresenter().
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.LiveShareFragment;
import com.seldaren.kratos.presenter.LiveShareFragmentPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveShareFragment and the presenter attached to it.
 */
@Module
public class LiveShareFragmentModule {

    private final LiveShareFragment view;

    public LiveShareFragmentModule(LiveShareFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveShareFragment provideLiveShareFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    LiveShareFragmentPresenter providePresenter() {
        LiveShareFragmentPresenter presenter = new LiveShareFragmentPresenter();
        // Attach runs before return, so no consumer receives a presenter lacking its view;
        // @FragmentScope reuses the result per scoped component.
        presenter.attachView(view);
        return presenter;
    }
}
