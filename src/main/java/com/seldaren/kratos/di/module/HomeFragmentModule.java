/*
 * Holds one HomeFragment and supplies it along with a LiveInPresenter attached to it, both marked
 * @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.LiveInPresenter;
import com.seldaren.kratos.view.fragment.HomeFragment;

import dagger.Module;
import dagger.Provides;

/**
 * A module for HomeFragment
 */

@Module
public class HomeFragmentModule {

    private HomeFragment fragment;

    public HomeFragmentModule(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @FragmentScope
    @Provides
    HomeFragment provideHomeFragment() {
        return fragment;
    }

    @FragmentScope
    @Provides
    LiveInPresenter provideHomePresenter() {
        // The home fragment is driven by LiveInPresenter. Each call creates a fresh one and
        // attaches the stored fragment to it.
        LiveInPresenter presenter = new LiveInPresenter();
        presenter.attachView(fragment);
        return presenter;
    }
}
