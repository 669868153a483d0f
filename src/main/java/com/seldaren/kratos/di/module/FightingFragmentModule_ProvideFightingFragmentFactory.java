/*
 * Adapts FightingFragmentModule.provideFightingFragment to Dagger's Factory interface; each get
 * reads back the fragment the module was constructed with.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.versus.FightingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FightingFragmentModule_ProvideFightingFragmentFactory
        implements Factory<FightingFragment> {
    private final FightingFragmentModule module;

    public FightingFragmentModule_ProvideFightingFragmentFactory(
            FightingFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FightingFragment get() {
        // If the module holds a null fragment, get throws a NullPointerException with this message
        // instead of handing null to an injection site.
        return Preconditions.checkNotNull(
                module.provideFightingFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FightingFragment> create(
            FightingFragmentModule module) {
        return new FightingFragmentModule_ProvideFightingFragmentFactory(module);
    }

}
