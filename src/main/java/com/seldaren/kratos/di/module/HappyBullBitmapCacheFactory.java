/*
 * Supplies a BitmapCache through LiveHappyBullGameFragmentModule.provideGameManager(), which
 * returns BitmapCache.getInstance(); the factory itself keeps only the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.BitmapCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HappyBullBitmapCacheFactory implements Factory<BitmapCache> {
    private final LiveHappyBullGameFragmentModule module;

    public HappyBullBitmapCacheFactory(LiveHappyBullGameFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BitmapCache get() {
        // Whatever getInstance() yields is passed through unchanged, and a null would throw a
        // NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(
                module.provideGameManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BitmapCache> create(LiveHappyBullGameFragmentModule module) {
        return new HappyBullBitmapCacheFactory(module);
    }
}
