/*
 * Turns TopFansFragmentModule.providePresenter() into a Factory of TopFansPresenter, checking that
 * the result is not null.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.TopFansPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopFansFragmentModule_ProvidePresenterFactory implements Factory<TopFansPresenter> {
    private final TopFansFragmentModule module;

    public TopFansFragmentModule_ProvidePresenterFactory(TopFansFragmentModule module) {
        // With assertions enabled, a null module is rejected at construction.
        assert module != null;
        this.module = module;
    }

    @Override
    public TopFansPresenter get() {
        // Nothing is cached here, so every call has the module create and attach a fresh
        // TopFansPresenter.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TopFansPresenter> create(TopFansFragmentModule module) {
        return new TopFansFragmentModule_ProvidePresenterFactory(module);
    }
}
