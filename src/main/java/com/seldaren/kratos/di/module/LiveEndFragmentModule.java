/*
 * Supplies a LiveEndFragment and a LiveRoomPresenter attached to it, each marked FragmentScope;
 * the presenter is created anew on every providePresenter() call.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.LiveEndFragment;
import com.seldaren.kratos.presenter.LiveRoomPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveEndFragment and the presenter attached to it.
 */
@Module
public class LiveEndFragmentModule {

    private final LiveEndFragment view;

    public LiveEndFragmentModule(LiveEndFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveEndFragment provideLiveEndFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    LiveRoomPresenter providePresenter() {
        LiveRoomPresenter presenter = new LiveRoomPresenter();
        // Attachment happens before the return, so consumers receive a presenter already bound to
        // this module's fragment.
        presenter.attachView(view);
        return presenter;
    }
}
