/*
 * Dagger Factory for the CurrencyRechargePresenter that TrumpetModule builds. Each get() calls
 * providePresenter, which makes a new presenter and attaches the module's LiveTrumpetFragment
 * before it is returned here.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.CurrencyRechargePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrumpetModule_ProvidePresenterFactory implements Factory<CurrencyRechargePresenter> {
    private final TrumpetModule module;

    public TrumpetModule_ProvidePresenterFactory(TrumpetModule module) {
        // Enforced only when the JVM runs with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public CurrencyRechargePresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CurrencyRechargePresenter> create(TrumpetModule module) {
        return new TrumpetModule_ProvidePresenterFactory(module);
    }
}
