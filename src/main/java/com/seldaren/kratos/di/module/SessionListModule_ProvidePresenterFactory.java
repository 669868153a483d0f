/*
 * Presents SessionListModule.providePresenter() as a Factory: get() fetches a
 * SessionListFragmentPresenter from the module and throws if it is null.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.SessionListFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionListModule_ProvidePresenterFactory implements Factory<SessionListFragmentPresenter> {
    private final SessionListModule module;

    public SessionListModule_ProvidePresenterFactory(SessionListModule module) {
        // With assertions enabled, a null module is rejected here at construction.
        assert module != null;
        this.module = module;
    }

    @Override
    public SessionListFragmentPresenter get() {
        // Nothing is cached, so each call has the module create and attach a new presenter.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SessionListFragmentPresenter> create(SessionListModule module) {
        return new SessionListModule_ProvidePresenterFactory(module);
    }
}
