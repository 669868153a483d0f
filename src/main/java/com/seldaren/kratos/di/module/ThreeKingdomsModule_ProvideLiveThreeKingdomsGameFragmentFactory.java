/*
 * Exposes ThreeKingdomsModule.provideLiveThreeKingdomsGameFragment() through the Factory
 * interface, returning the module's stored fragment on each get().
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.threekingdoms.LiveThreeKingdomsGameFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThreeKingdomsModule_ProvideLiveThreeKingdomsGameFragmentFactory implements Factory<LiveThreeKingdomsGameFragment> {
    private final ThreeKingdomsModule module;

    public ThreeKingdomsModule_ProvideLiveThreeKingdomsGameFragmentFactory(ThreeKingdomsModule module) {
        // With assertions enabled, a null module is rejected at construction rather than on the
        // first lookup.
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveThreeKingdomsGameFragment get() {
        // The module returns its constructor argument unchanged, so a module built with null makes
        // this throw NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideLiveThreeKingdomsGameFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveThreeKingdomsGameFragment> create(ThreeKingdomsModule module) {
        return new ThreeKingdomsModule_ProvideLiveThreeKingdomsGameFragmentFactory(module);
    }
}
