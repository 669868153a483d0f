/*
 * Adapts SettingModule.providePresenter() to the Factory interface, returning a
 * SettingFragmentPresenter and throwing on null.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.SettingFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvidePresenterFactory implements Factory<SettingFragmentPresenter> {
    private final SettingModule module;

    public SettingModule_ProvidePresenterFactory(SettingModule module) {
        // With assertions on, a null module fails here at construction.
        assert module != null;
        this.module = module;
    }

    @Override
    public SettingFragmentPresenter get() {
        // Nothing is stored in this class, so each call has the module build and attach another
        // presenter.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingFragmentPresenter> create(SettingModule module) {
        return new SettingModule_ProvidePresenterFactory(module);
    }
}
