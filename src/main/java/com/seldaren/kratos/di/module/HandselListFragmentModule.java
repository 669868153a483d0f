/*
 * Holds one HandselListFragment and supplies it along with a HandselPresenter attached to it, both
 * marked @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.HandselPresenter;
import com.seldaren.kratos.view.fragment.HandselListFragment;

import dagger.Module;
import dagger.Provides;

/**
 * A module for HandselListFragment
 */

@Module
public class HandselListFragmentModule {

    private HandselListFragment fragment;

    public HandselListFragmentModule(HandselListFragment fragment) {
        this.fragment = fragment;
    }

    @FragmentScope
    @Provides
    HandselListFragment provideHandselListFragment() {
        return fragment;
    }

    @FragmentScope
    @Provides
    HandselPresenter provideHandselListPresenter() {
        // Each call builds a new HandselPresenter with the stored fragment as its view. Any reuse
        // within a component comes from the scope annotation.
        HandselPresenter presenter = new HandselPresenter();
        presenter.attachView(fragment);
        return presenter;
    }
}
