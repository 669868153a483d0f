/*
 * Wraps TenFlightModule.providePresenter() as a Factory: get() obtains a TenFlightPresenter from
 * the module and rejects null.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.tenflight.TenFlightPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TenFlightModule_ProvidePresenterFactory implements Factory<TenFlightPresenter> {
    private final TenFlightModule module;

    public TenFlightModule_ProvidePresenterFactory(TenFlightModule module) {
        // With assertions on, a null module fails here at construction.
        assert module != null;
        this.module = module;
    }

    @Override
    public TenFlightPresenter get() {
        // Nothing is cached, so every call has the module create and attach a new
        // TenFlightPresenter.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TenFlightPresenter> create(TenFlightModule module) {
        return new TenFlightModule_ProvidePresenterFactory(module);
    }
}
