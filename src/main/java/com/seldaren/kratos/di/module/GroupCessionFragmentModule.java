/*
 * Holds one GroupCessionFragment and supplies it together with a GroupCessionPresenter attached to
 * it, both marked @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.GroupCessionPresenter;
import com.seldaren.kratos.view.fragment.GroupCessionFragment;

import dagger.Module;
import dagger.Provides;

/**
 * A module for GroupCessionFragment
 */

@Module
public class GroupCessionFragmentModule {

    private GroupCessionFragment fragment;

    public GroupCessionFragmentModule(GroupCessionFragment fragment) {
        this.fragment = fragment;
    }

    @FragmentScope
    @Provides
    GroupCessionFragment provideGroupCessionFragment() {
        return fragment;
    }

    @FragmentScope
    @Provides
    GroupCessionPresenter provideGroupCessionPresenter() {
        // Each call creates a presenter and attaches the stored fragment as its view, so a caller
        // who reaches this method directly gets a separate presenter each time.
        GroupCessionPresenter presenter = new GroupCessionPresenter();
        presenter.attachView(fragment);
        return presenter;
    }
}
