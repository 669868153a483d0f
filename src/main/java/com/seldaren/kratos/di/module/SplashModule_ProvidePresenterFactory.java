/*
 * Wraps SplashModule.providePresenter() as a Factory: get() asks the module for a SplashPresenter
 * and throws if the result is null.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvidePresenterFactory implements Factory<SplashPresenter> {
    private final SplashModule module;

    public SplashModule_ProvidePresenterFactory(SplashModule module) {
        // With assertions enabled, a null module is caught at construction.
        assert module != null;
        this.module = module;
    }

    @Override
    public SplashPresenter get() {
        // This class holds no presenter, so every call creates and attaches a fresh
        // SplashPresenter through the module.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SplashPresenter> create(SplashModule module) {
        return new SplashModule_ProvidePresenterFactory(module);
    }
}
