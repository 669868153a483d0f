/*
 * Dagger module wrapping one UnFollowSessionListFragment. provideUnFollowSessionListFragment
 * returns that stored instance, and providePresenter creates a SessionListPresenter and attaches
 * the same fragment first, so whoever receives the presenter gets one already tied to this view
 * rather than an unattached one.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.SessionListPresenter;
import com.seldaren.kratos.view.fragment.UnFollowSessionListFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Provides UnFollowSessionListFragment and the presenter attached to it.
 */
@Module
public class UnFollowSessionListModule {

    private final UnFollowSessionListFragment view;

    public UnFollowSessionListModule(UnFollowSessionListFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    UnFollowSessionListFragment provideUnFollowSessionListFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    SessionListPresenter providePresenter() {
        SessionListPresenter presenter = new SessionListPresenter();
        presenter.attachView(view);
        return presenter;
    }
}
