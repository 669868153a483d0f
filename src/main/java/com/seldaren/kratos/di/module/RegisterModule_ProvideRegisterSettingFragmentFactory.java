/*
 * Exposes RegisterModule.provideRegisterSettingFragment() as a Factory, so a
 * RegisterSettingFragment can be requested through get() and a null result is rejected.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.RegisterSettingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideRegisterSettingFragmentFactory implements Factory<RegisterSettingFragment> {
    private final RegisterModule module;

    public RegisterModule_ProvideRegisterSettingFragmentFactory(RegisterModule module) {
        // With assertions on, a missing module is reported at construction instead of on the first
        // lookup.
        assert module != null;
        this.module = module;
    }

    @Override
    public RegisterSettingFragment get() {
        // Returns whatever the module hands back; a null value throws NullPointerException
        // carrying the message below rather than reaching callers.
        return Preconditions.checkNotNull(
                module.provideRegisterSettingFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegisterSettingFragment> create(RegisterModule module) {
        return new RegisterModule_ProvideRegisterSettingFragmentFactory(module);
    }
}
