/*
 * Adapts FightingFragmentModule.provideFightingPresenter to the Factory interface, passing every
 * get to the module, which builds a fresh FightingPresenter each time.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.versus.FightingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FightingFragmentModule_ProvideFightingPresenterFactory
        implements Factory<FightingPresenter> {
    private final FightingFragmentModule module;

    public FightingFragmentModule_ProvideFightingPresenterFactory(
            FightingFragmentModule module) {
        // Checked only when assertions are enabled. Without them a null module passes, and the
        // first get throws NullPointerException instead.
        assert module != null;
        this.module = module;
    }

    @Override
    public FightingPresenter get() {
        return Preconditions.checkNotNull(
                module.provideFightingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FightingPresenter> create(
            FightingFragmentModule module) {
        return new FightingFragmentModule_ProvideFightingPresenterFactory(module);
    }
}
