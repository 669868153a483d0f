/*
 * Adapts FightingFragmentModule.provideGameManager to the Factory interface, so each get reads
 * BitmapCache.getInstance() through the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.BitmapCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FightingFragmentModule_ProvideGameManagerFactory
        implements Factory<BitmapCache> {
    private final FightingFragmentModule module;

    public FightingFragmentModule_ProvideGameManagerFactory(
            FightingFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BitmapCache get() {
        // If getInstance yields null, this throws NullPointerException with this message rather
        // than injecting null.
        return Preconditions.checkNotNull(
                module.provideGameManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BitmapCache> create(FightingFragmentModule module) {
        return new FightingFragmentModule_ProvideGameManagerFactory(module);
    }
}
