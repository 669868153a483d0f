/*
 * Presents SettingModule.provideSettingFragment() as a Factory, so get() returns the
 * SettingFragment the module was built with.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.SettingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingFragmentFactory implements Factory<SettingFragment> {
    private final SettingModule module;

    public SettingModule_ProvideSettingFragmentFactory(SettingModule module) {
        // With assertions enabled, a null module is rejected at construction.
        assert module != null;
        this.module = module;
    }

    @Override
    public SettingFragment get() {
        // The module returns its field unchanged, so a module built with null throws
        // NullPointerException here.
        return Preconditions.checkNotNull(
                module.provideSettingFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingFragment> create(SettingModule module) {
        return new SettingModule_ProvideSettingFragmentFactory(module);
    }
}
