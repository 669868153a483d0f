/*
 * Dagger Factory that supplies OdysseyPresenter by calling
 * LiveOdysseyGameFragmentModule.providePresenter() on every get(); create() wraps the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.odyssey.OdysseyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveOdysseyPresenterFactory implements Factory<OdysseyPresenter> {
    private final LiveOdysseyGameFragmentModule module;

    public LiveOdysseyPresenterFactory(LiveOdysseyGameFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OdysseyPresenter get() {
        // Each call builds a new presenter and attaches the module's fragment to it; a null result
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OdysseyPresenter> create(LiveOdysseyGameFragmentModule module) {
        return new LiveOdysseyPresenterFactory(module);
    }
}
