/*
 * Supplies a LiveDetailListFragment and a UserLivePresenter attached to it, both marked
 * FragmentScope; providePresenter() constructs a new presenter whenever it is called.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.LiveDetailListFragment;
import com.seldaren.kratos.presenter.UserLivePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveDetailListFragment and the presenter attached to it.
 */
@Module
public class LiveDetailListFragmentModule {

    private final LiveDetailListFragment view;

    public LiveDetailListFragmentModule(LiveDetailListFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveDetailListFragment provideLiveDetailListFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    UserLivePresenter providePresenter() {
        UserLivePresenter presenter = new UserLivePresenter();
        // Binding the presenter to the same fragment that provideLiveDetailListFragment() returns
        // keeps both provided objects on one view.
        presenter.attachView(view);
        return presenter;
    }
}
