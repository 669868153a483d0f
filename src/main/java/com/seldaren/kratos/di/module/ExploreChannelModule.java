/*
 * Holds one ExploreChannelFragment and supplies it together with an ExploreChannelPresenter
 * attached to it, both marked FragmentScope; the presenter is newly constructed on each
 * providePresenter() call.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.ExploreChannelFragment;
import com.seldaren.kratos.presenter.ExploreChannelPresenter;
import com.seldaren.kratos.di.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides ExploreChannelFragment and the presenter attached to it.
 */
@Module
public class ExploreChannelModule {

    private final ExploreChannelFragment view;

    public ExploreChannelModule(ExploreChannelFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ExploreChannelFragment provideExploreChannelFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    ExploreChannelPresenter providePresenter() {
        ExploreChannelPresenter presenter = new ExploreChannelPresenter();
        // attachView runs before the return, so the presenter is bound to this module's fragment
        // by the time anything receives it.
        presenter.attachView(view);
        return presenter;
    }
}
