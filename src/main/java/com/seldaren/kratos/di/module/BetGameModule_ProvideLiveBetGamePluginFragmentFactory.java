/*
 * Returns the LiveBetGamePluginFragment held by BetGameModule. Because the module simply returns
 * the fragment it was built with, every get() yields that same object.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.LiveBetGamePluginFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BetGameModule_ProvideLiveBetGamePluginFragmentFactory implements Factory<LiveBetGamePluginFragment> {
    private final BetGameModule module;

    public BetGameModule_ProvideLiveBetGamePluginFragmentFactory(BetGameModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveBetGamePluginFragment get() {
        // If the module was constructed with a null fragment, the failure appears here, on the
        // first request, as a NullPointerException rather than when the module was built.
        return Preconditions.checkNotNull(
                module.provideLiveBetGamePluginFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveBetGamePluginFragment> create(BetGameModule module) {
        return new BetGameModule_ProvideLiveBetGamePluginFragmentFactory(module);
    }
}
