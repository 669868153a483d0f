/*
 * Holds one GroupFragment and supplies it along with a GroupPresenter attached to it, both marked
 * @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.GroupPresenter;
import com.seldaren.kratos.view.fragment.GroupFragment;

import dagger.Module;
import dagger.Provides;

/**
 * A module for GroupFragment
 */

@Module
public class GroupFragmentModule {

    private GroupFragment fragment;

    public GroupFragmentModule(GroupFragment fragment) {
        this.fragment = fragment;
    }

    @FragmentScope
    @Provides
    GroupFragment provideGroupFragment() {
        return fragment;
    }

    @FragmentScope
    @Provides
    GroupPresenter provideGroupPresenter() {
        // Each call makes a new GroupPresenter and attaches the stored fragment to it.
        GroupPresenter presenter = new GroupPresenter();
        presenter.attachView(fragment);
        return presenter;
    }
}
