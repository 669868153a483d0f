/*
 * Pairs a DiscoverFragment with a DiscoverPresenter. The constructor's fragment is returned as
 * given, and each presenter is created with that fragment attached.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.DiscoverFragment;
import com.seldaren.kratos.presenter.DiscoverPresenter;
import com.seldaren.kratos.di.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides DiscoverFragment and the presenter attached to it.
 */
@Module
public class DiscoverModule {

    private final DiscoverFragment view;

    public DiscoverModule(DiscoverFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    DiscoverFragment provideDiscoverFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    DiscoverPresenter providePresenter() {
        // The method always creates a new presenter. FragmentScope keeps this to one per scoped
        // component.
        DiscoverPresenter presenter = new DiscoverPresenter();
        presenter.attachView(view);
        return presenter;
    }
}
