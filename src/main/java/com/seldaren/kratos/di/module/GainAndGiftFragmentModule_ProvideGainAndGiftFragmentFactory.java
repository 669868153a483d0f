/*
 * Adapts GainAndGiftFragmentModule.provideGainAndGiftFragment to the Factory interface, passing
 * each get to the module without caching the result.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.GainAndGiftFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GainAndGiftFragmentModule_ProvideGainAndGiftFragmentFactory
        implements Factory<GainAndGiftFragment> {
    private final GainAndGiftFragmentModule module;

    public GainAndGiftFragmentModule_ProvideGainAndGiftFragmentFactory(
            GainAndGiftFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public GainAndGiftFragment get() {
        // A null fragment stored in the module makes get throw NullPointerException with this
        // message rather than return null.
        return Preconditions.checkNotNull(
                module.provideGainAndGiftFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to calling the constructor with the same module.
     */
    public static Factory<GainAndGiftFragment> create(
            GainAndGiftFragmentModule module) {
        return new GainAndGiftFragmentModule_ProvideGainAndGiftFragmentFactory(module);
    }
}
