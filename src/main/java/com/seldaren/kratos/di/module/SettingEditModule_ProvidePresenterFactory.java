/*
 * Exposes SettingEditModule.providePresenter() as a Factory: each get() obtains a
 * SettingEditPresenter from the module and rejects null.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.SettingEditPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingEditModule_ProvidePresenterFactory implements Factory<SettingEditPresenter> {
    private final SettingEditModule module;

    public SettingEditModule_ProvidePresenterFactory(SettingEditModule module) {
        // With assertions enabled, a null module fails at construction rather than on the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public SettingEditPresenter get() {
        // This class keeps no presenter, so every call builds and attaches a new one through the
        // module.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingEditPresenter> create(SettingEditModule module) {
        return new SettingEditModule_ProvidePresenterFactory(module);
    }
}
