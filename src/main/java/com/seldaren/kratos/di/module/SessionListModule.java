/*
 * Holds the SessionListFragment given at construction and provides it together with a
 * SessionListFragmentPresenter already attached to it. Both bindings use @FragmentScope and share
 * the one field.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.SessionListFragment;
import com.seldaren.kratos.presenter.SessionListFragmentPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides SessionListFragment and the presenter attached to it.
 */
@Module
public class SessionListModule {

    private final SessionListFragment view;

    public SessionListModule(SessionListFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SessionListFragment provideSessionListFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    SessionListFragmentPresenter providePresenter() {
        SessionListFragmentPresenter presenter = new SessionListFragmentPresenter();
        // Binding the view here means whoever receives the presenter gets it attached to the same
        // fragment the module provides.
        presenter.attachView(view);
        return presenter;
    }
}
