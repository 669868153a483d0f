/*
 * Dagger Factory for SessionListPresenter, backed by an UnFollowSessionListModule. get() defers to
 * providePresenter every time, so on its own it builds a fresh, already attached presenter per
 * call.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.SessionListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnFollowSessionListModule_ProvidePresenterFactory implements Factory<SessionListPresenter> {
    private final UnFollowSessionListModule module;

    public UnFollowSessionListModule_ProvidePresenterFactory(UnFollowSessionListModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SessionListPresenter get() {
        // Turns a null from the module into a NullPointerException with this message instead of
        // returning it.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SessionListPresenter> create(UnFollowSessionListModule module) {
        return new UnFollowSessionListModule_ProvidePresenterFactory(module);
    }
}
