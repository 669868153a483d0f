/*
 * Adapts GainAndGiftFragmentModule.provideGainAndGiftPresenter to the Factory interface, producing
 * WalletPresenter instances through the module on every get.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.WalletPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GainAndGiftFragmentModule_ProvideGainAndGiftPresenterFactory
        implements Factory<WalletPresenter> {
    private final GainAndGiftFragmentModule module;

    public GainAndGiftFragmentModule_ProvideGainAndGiftPresenterFactory(
            GainAndGiftFragmentModule module) {
        // Takes effect only with assertions enabled. A null module otherwise slips through, and
        // get later throws NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public WalletPresenter get() {
        // Nothing is cached here, so each call yields the WalletPresenter the module has just
        // built.
        return Preconditions.checkNotNull(
                module.provideGainAndGiftPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WalletPresenter> create(
            GainAndGiftFragmentModule module) {
        return new GainAndGiftFragmentModule_ProvideGainAndGiftPresenterFactory(module);
    }
}
