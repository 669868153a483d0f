/*
 * Dagger Factory that hands out the WithdrawDetailFragment held by a WithdrawDetailModule. get()
 * reads it from the module on every call, so it always returns the instance passed to the module's
 * constructor.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.WithdrawDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawDetailModule_ProvideWithdrawDetailFragmentFactory implements Factory<WithdrawDetailFragment> {
    private final WithdrawDetailModule module;

    public WithdrawDetailModule_ProvideWithdrawDetailFragmentFactory(WithdrawDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public WithdrawDetailFragment get() {
        // A module constructed with a null fragment makes this throw a NullPointerException here.
        return Preconditions.checkNotNull(
                module.provideWithdrawDetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WithdrawDetailFragment> create(WithdrawDetailModule module) {
        return new WithdrawDetailModule_ProvideWithdrawDetailFragmentFactory(module);
    }
}
