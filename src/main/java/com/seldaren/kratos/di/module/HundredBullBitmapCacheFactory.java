/*
 * Supplies a BitmapCache through LiveGameModule.provideGameManager(), which returns
 * BitmapCache.getInstance(), so this factory holds no cache of its own.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.BitmapCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HundredBullBitmapCacheFactory implements Factory<BitmapCache> {
    private final LiveGameModule module;

    public HundredBullBitmapCacheFactory(LiveGameModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BitmapCache get() {
        // A null from getInstance() would be rejected here with this message rather than injected.
        return Preconditions.checkNotNull(
                module.provideGameManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BitmapCache> create(LiveGameModule module) {
        return new HundredBullBitmapCacheFactory(module);
    }
}
