/*
 * Supplies the LiveAlertFragment given at construction and a LiveAlertMessagesPresenter attached
 * to it, both marked FragmentScope; every providePresenter() call makes a new presenter.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.LiveAlertFragment;
import com.seldaren.kratos.presenter.LiveAlertMessagesPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveAlertFragment and the presenter attached to it.
 */
@Module
public class LiveAlertModule {

    private final LiveAlertFragment view;

    public LiveAlertModule(LiveAlertFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveAlertFragment provideLiveAlertFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    LiveAlertMessagesPresenter providePresenter() {
        LiveAlertMessagesPresenter presenter = new LiveAlertMessagesPresenter();
        // Attaching here ensures the presenter is bound to this module's fragment before anything
        // can call it.
        presenter.attachView(view);
        return presenter;
    }
}
