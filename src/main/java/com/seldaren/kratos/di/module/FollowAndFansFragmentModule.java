/*
 * Holds one FollowAndFansFragment and supplies it along with a FollowAndFansFragmentPresenter
 * attached to it, both marked @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.FollowAndFansFragmentPresenter;
import com.seldaren.kratos.view.fragment.FollowAndFansFragment;

import dagger.Module;
import dagger.Provides;

/**
 * A module for FollowAndFansFragment
 */

@Module
public class FollowAndFansFragmentModule {

    private FollowAndFansFragment fragment;

    public FollowAndFansFragmentModule(FollowAndFansFragment fragment) {
        this.fragment = fragment;
    }

    @FragmentScope
    @Provides
    FollowAndFansFragment provideFollowAndFansFragment() {
        return fragment;
    }

    @FragmentScope
    @Provides
    FollowAndFansFragmentPresenter provideFollowAndFansPresenter() {
        // Each call makes a new presenter and attaches the fragment given to the constructor. Any
        // reuse within one component comes from the scope annotation, not from this method.
        FollowAndFansFragmentPresenter presenter = new FollowAndFansFragmentPresenter();
        presenter.attachView(fragment);
        return presenter;
    }
}
