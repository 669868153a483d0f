/*
 * Supplies LiveGamePresenter objects through BetGameModule.providePresenter(). Each get()
 * therefore builds a new presenter and attaches it to the module's fragment; sharing one presenter
 * requires a caching provider in front of this factory.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.LiveGamePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BetGameModule_ProvidePresenterFactory implements Factory<LiveGamePresenter> {
    private final BetGameModule module;

    public BetGameModule_ProvidePresenterFactory(BetGameModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveGamePresenter get() {
        // A null presenter is rejected with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveGamePresenter> create(BetGameModule module) {
        return new BetGameModule_ProvidePresenterFactory(module);
    }
}
