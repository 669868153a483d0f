/*
 * Adapts ThreeKingdomsModule.providePresenter() to the Factory interface, returning a
 * ThreeKingdomsPresenter and throwing on null.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.threekingdoms.ThreeKingdomsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThreeKingdomsModule_ProvidePresenterFactory implements Factory<ThreeKingdomsPresenter> {
    private final ThreeKingdomsModule module;

    public ThreeKingdomsModule_ProvidePresenterFactory(ThreeKingdomsModule module) {
        // With assertions on, a null module fails at construction.
        assert module != null;
        this.module = module;
    }

    @Override
    public ThreeKingdomsPresenter get() {
        // This class stores no presenter, so each call builds and attaches a new one through the
        // module.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ThreeKingdomsPresenter> create(ThreeKingdomsModule module) {
        return new ThreeKingdomsModule_ProvidePresenterFactory(module);
    }
}
