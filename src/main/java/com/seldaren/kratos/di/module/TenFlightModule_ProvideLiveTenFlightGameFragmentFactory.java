/*
 * Presents TenFlightModule.provideLiveTenFlightGameFragment() as a Factory, handing out the
 * module's stored game fragment on each get().
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.tenflight.LiveTenFlightGameFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TenFlightModule_ProvideLiveTenFlightGameFragmentFactory implements Factory<LiveTenFlightGameFragment> {
    private final TenFlightModule module;

    public TenFlightModule_ProvideLiveTenFlightGameFragmentFactory(TenFlightModule module) {
        // With assertions enabled, a null module is rejected at construction instead of at the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveTenFlightGameFragment get() {
        // The module returns its field unchanged, so a module constructed with null throws
        // NullPointerException here rather than returning null.
        return Preconditions.checkNotNull(
                module.provideLiveTenFlightGameFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveTenFlightGameFragment> create(TenFlightModule module) {
        return new TenFlightModule_ProvideLiveTenFlightGameFragmentFactory(module);
    }
}
