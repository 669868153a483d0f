/*
 * Dagger Factory that supplies PreBindPresenter by calling PreBindModule.providePresenter() on
 * every get(); create() wraps the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.PreBindPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreBindModule_ProvidePresenterFactory implements Factory<PreBindPresenter> {
    private final PreBindModule module;

    public PreBindModule_ProvidePresenterFactory(PreBindModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PreBindPresenter get() {
        // Each call yields a new presenter attached to the module's fragment; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PreBindPresenter> create(PreBindModule module) {
        return new PreBindModule_ProvidePresenterFactory(module);
    }
}
