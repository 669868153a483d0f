/*
 * Wraps LiveGameFragmentModule.providePresenter() as a Factory of CardGamePresenter, calling it on
 * every get().
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.CardGamePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveGamePresenterFactory implements Factory<CardGamePresenter> {
    private final LiveGameFragmentModule module;

    public LiveGamePresenterFactory(LiveGameFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CardGamePresenter get() {
        // Each call builds a new CardGamePresenter attached to the module's LiveGameFragment; a
        // null return would throw with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CardGamePresenter> create(LiveGameFragmentModule module) {
        return new LiveGamePresenterFactory(module);
    }
}
