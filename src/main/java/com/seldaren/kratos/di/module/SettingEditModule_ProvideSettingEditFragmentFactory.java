/*
 * Wraps SettingEditModule.provideSettingEditFragment() as a Factory, so get() returns the
 * SettingEditFragment that the module was created with.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.SettingEditFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingEditModule_ProvideSettingEditFragmentFactory implements Factory<SettingEditFragment> {
    private final SettingEditModule module;

    public SettingEditModule_ProvideSettingEditFragmentFactory(SettingEditModule module) {
        // With assertions enabled, a null module is rejected at construction.
        assert module != null;
        this.module = module;
    }

    @Override
    public SettingEditFragment get() {
        // The module returns its stored fragment unchanged, so a module built with null throws
        // NullPointerException here with the message below.
        return Preconditions.checkNotNull(
                module.provideSettingEditFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingEditFragment> create(SettingEditModule module) {
        return new SettingEditModule_ProvideSettingEditFragmentFactory(module);
    }
}
