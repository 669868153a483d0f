/*
 * Supplies DiscoverPresenter objects by delegating to DiscoverModule.providePresenter(). Each
 * get() yields a newly constructed presenter attached to the module's fragment, since nothing is
 * cached here.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.DiscoverPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoverModule_ProvidePresenterFactory implements Factory<DiscoverPresenter> {
    private final DiscoverModule module;

    public DiscoverModule_ProvidePresenterFactory(DiscoverModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DiscoverPresenter get() {
        // A null presenter raises a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DiscoverPresenter> create(DiscoverModule module) {
        return new DiscoverModule_ProvidePresenterFactory(module);
    }
}
