package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.customview.explore.LivePlaybackLayout;
import com.seldaren.kratos.presenter.LivePlaybackPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LivePlaybackLayout and the presenter attached to it.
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
        LivePlaybackPresenter presenter = new LivePlaybackPresenter();
        presenter.attachView(view);
        return presenter;
    }
}
