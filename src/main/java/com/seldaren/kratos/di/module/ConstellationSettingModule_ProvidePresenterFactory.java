/*
 * Supplies ConstellationSettingPresenter objects by calling
 * ConstellationSettingModule.providePresenter() for each get(). Every call therefore builds and
 * attaches a new presenter, unless DoubleCheck or a similar cache is placed in front of this
 * factory.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.ConstellationSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConstellationSettingModule_ProvidePresenterFactory implements Factory<ConstellationSettingPresenter> {
    private final ConstellationSettingModule module;

    public ConstellationSettingModule_ProvidePresenterFactory(ConstellationSettingModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ConstellationSettingPresenter get() {
        // A null result is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConstellationSettingPresenter> create(ConstellationSettingModule module) {
        return new ConstellationSettingModule_ProvidePresenterFactory(module);
    }
}
