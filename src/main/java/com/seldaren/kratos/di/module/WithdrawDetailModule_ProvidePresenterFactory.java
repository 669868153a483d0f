/*
 * Dagger Factory for WithdrawDetailPresenter over a WithdrawDetailModule. Each get() calls
 * providePresenter, so this factory by itself produces a new presenter per call, already attached
 * to the module's fragment.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.WithdrawDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawDetailModule_ProvidePresenterFactory implements Factory<WithdrawDetailPresenter> {
    private final WithdrawDetailModule module;

    public WithdrawDetailModule_ProvidePresenterFactory(WithdrawDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public WithdrawDetailPresenter get() {
        // A null result is rejected with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WithdrawDetailPresenter> create(WithdrawDetailModule module) {
        return new WithdrawDetailModule_ProvidePresenterFactory(module);
    }
}
