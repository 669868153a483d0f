/*
 * Returns the ConstellationSettingFragment held by ConstellationSettingModule. Since the module
 * just returns its stored field, each get() yields that same fragment object, and this factory
 * keeps no reference of its own apart from the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.ConstellationSettingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConstellationSettingModule_ProvideConstellationSettingFragmentFactory implements Factory<ConstellationSettingFragment> {
    private final ConstellationSettingModule module;

    public ConstellationSettingModule_ProvideConstellationSettingFragmentFactory(ConstellationSettingModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ConstellationSettingFragment get() {
        // A null fragment in the module is detected here, at request time, and reported as a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideConstellationSettingFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConstellationSettingFragment> create(ConstellationSettingModule module) {
        return new ConstellationSettingModule_ProvideConstellationSettingFragmentFactory(module);
    }
}
