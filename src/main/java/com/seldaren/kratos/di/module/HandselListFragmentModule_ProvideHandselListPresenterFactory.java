/*
 * Adapts HandselListFragmentModule.provideHandselListPresenter to the Factory interface. Each get
 * asks the module for a newly built, attached HandselPresenter.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.HandselPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandselListFragmentModule_ProvideHandselListPresenterFactory
        implements Factory<HandselPresenter> {
    private final HandselListFragmentModule module;

    public HandselListFragmentModule_ProvideHandselListPresenterFactory(
            HandselListFragmentModule module) {
        // Takes effect only with assertions enabled. A null module otherwise fails on the first
        // get.
        assert module != null;
        this.module = module;
    }

    @Override
    public HandselPresenter get() {
        // The presenter is created with new, so this check cannot trip while the module is set.
        return Preconditions.checkNotNull(
                module.provideHandselListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HandselPresenter> create(
            HandselListFragmentModule module) {
        return new HandselListFragmentModule_ProvideHandselListPresenterFactory(module);
    }
}
