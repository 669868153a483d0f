/*
 * Turns SessionListModule.provideSessionListFragment() into a Factory that returns the module's
 * stored SessionListFragment on each get().
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.SessionListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionListModule_ProvideSessionListFragmentFactory implements Factory<SessionListFragment> {
    private final SessionListModule module;

    public SessionListModule_ProvideSessionListFragmentFactory(SessionListModule module) {
        // When assertions are on, a null module fails here at construction.
        assert module != null;
        this.module = module;
    }

    @Override
    public SessionListFragment get() {
        // The module hands back its field unchanged, so a module built with a null fragment throws
        // NullPointerException here with the message below.
        return Preconditions.checkNotNull(
                module.provideSessionListFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SessionListFragment> create(SessionListModule module) {
        return new SessionListModule_ProvideSessionListFragmentFactory(module);
    }
}
