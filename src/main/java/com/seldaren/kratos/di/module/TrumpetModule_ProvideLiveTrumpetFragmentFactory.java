/*
 * Dagger Factory that reads the LiveTrumpetFragment out of a TrumpetModule on each get(). The
 * result is always the instance the module was constructed with.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.LiveTrumpetFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrumpetModule_ProvideLiveTrumpetFragmentFactory implements Factory<LiveTrumpetFragment> {
    private final TrumpetModule module;

    public TrumpetModule_ProvideLiveTrumpetFragmentFactory(TrumpetModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveTrumpetFragment get() {
        // Fails with a NullPointerException carrying this message if the stored fragment is null.
        return Preconditions.checkNotNull(
                module.provideLiveTrumpetFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveTrumpetFragment> create(TrumpetModule module) {
        return new TrumpetModule_ProvideLiveTrumpetFragmentFactory(module);
    }
}
