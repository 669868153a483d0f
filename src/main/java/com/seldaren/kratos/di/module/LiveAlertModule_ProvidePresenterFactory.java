/*
 * Adapts LiveAlertModule.providePresenter() to a Factory of LiveAlertMessagesPresenter, delegating
 * every get() without caching.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.LiveAlertMessagesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveAlertModule_ProvidePresenterFactory implements Factory<LiveAlertMessagesPresenter> {
    private final LiveAlertModule module;

    public LiveAlertModule_ProvidePresenterFactory(LiveAlertModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveAlertMessagesPresenter get() {
        // Each delegation builds a new LiveAlertMessagesPresenter attached to the module's
        // fragment, so two get() calls give two presenters unless a caller keeps one.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveAlertMessagesPresenter> create(LiveAlertModule module) {
        return new LiveAlertModule_ProvidePresenterFactory(module);
    }
}
