/*
 * Dagger module that binds the LivePlaybackLayout given at construction and builds a
 * LivePlaybackPresenter; LivePlaybackLayoutPresenterFactory reads providePresenter() from it.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.customview.explore.LivePlaybackLayout;
import com.seldaren.kratos.presenter.LivePlaybackPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LivePlaybackLayout and its presenter; the view attaches itself to the presenter.
 */
@Module
public class LivePlaybackLayoutModule {

    private final LivePlaybackLayout view;

    public LivePlaybackLayoutModule(LivePlaybackLayout view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LivePlaybackLayout provideLivePlaybackLayout() {
        return view;
    }

    @FragmentScope
    @Provides
    LivePlaybackPresenter providePresenter() {
        // No attachView call happens in this provider; the presenter is handed out unlinked here.
        LivePlaybackPresenter presenter = new LivePlaybackPresenter();
        return presenter;
    }
}
