/*
 * Supplies a BitmapCache through BetGameModule.provideGameManager(), which calls
 * BitmapCache.getInstance() on each get(). This factory adds no caching of its own.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.BitmapCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BetGameModule_ProvideGameManagerFactory implements Factory<BitmapCache> {
    private final BetGameModule module;

    public BetGameModule_ProvideGameManagerFactory(BetGameModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BitmapCache get() {
        // If getInstance() yields null, this throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideGameManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BitmapCache> create(BetGameModule module) {
        return new BetGameModule_ProvideGameManagerFactory(module);
    }
}
