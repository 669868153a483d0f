/*
 * Dagger Factory that hands out HappyBullPresenter by calling
 * LiveHappyBullGameFragmentModule.providePresenter() on every get(); create() only wraps the given
 * module in a new factory.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.happyBull.HappyBullPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveHappyBullPresenterFactory implements Factory<HappyBullPresenter> {
    private final LiveHappyBullGameFragmentModule module;

    public LiveHappyBullPresenterFactory(LiveHappyBullGameFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HappyBullPresenter get() {
        // No instance is kept here, so each get() asks the module again; a null result throws
        // NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HappyBullPresenter> create(LiveHappyBullGameFragmentModule module) {
        return new LiveHappyBullPresenterFactory(module);
    }
}
