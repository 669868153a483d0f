/*
 * Dagger Factory that supplies BitmapCache by calling
 * LiveOdysseyGameFragmentModule.provideGameManager() on each get(); create() wraps the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.BitmapCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OdysseyBitmapCacheFactory implements Factory<BitmapCache> {
    private final LiveOdysseyGameFragmentModule module;

    public OdysseyBitmapCacheFactory(LiveOdysseyGameFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BitmapCache get() {
        // The module returns BitmapCache.getInstance(), so this factory adds only the null check
        // and its NullPointerException.
        return Preconditions.checkNotNull(
                module.provideGameManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BitmapCache> create(LiveOdysseyGameFragmentModule module) {
        return new OdysseyBitmapCacheFactory(module);
    }
}
