/*
 * Exposes LiveBaccaratFragmentModule.provideLiveBaccaratGameFragment() as a Factory of
 * LiveBaccaratGameFragment; get() returns the fragment stored in the module and keeps no state
 * itself.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.baccarat.LiveBaccaratGameFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveBaccaratFragmentModule_ProvideLiveBaccaratGameFragmentFactory implements Factory<LiveBaccaratGameFragment> {
    private final LiveBaccaratFragmentModule module;

    public LiveBaccaratFragmentModule_ProvideLiveBaccaratGameFragmentFactory(LiveBaccaratFragmentModule module) {
        // Checked only with JVM assertions enabled; otherwise a null module is kept and the first
        // get() throws a NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveBaccaratGameFragment get() {
        return Preconditions.checkNotNull(
                module.provideLiveBaccaratGameFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveBaccaratGameFragment> create(LiveBaccaratFragmentModule module) {
        return new LiveBaccaratFragmentModule_ProvideLiveBaccaratGameFragmentFactory(module);
    }
}
