/*
 * Supplies a BitmapCache by calling provideGameManager() on a LiveGameFragmentModule for every
 * get(). create() is a static shortcut to the constructor.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.BitmapCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BitmapCacheFactory implements Factory<BitmapCache> {
    private final LiveGameFragmentModule module;

    public BitmapCacheFactory(LiveGameFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BitmapCache get() {
        // Whatever the module returns is passed through unchanged, except that null raises a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideGameManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BitmapCache> create(LiveGameFragmentModule module) {
        return new BitmapCacheFactory(module);
    }
}
