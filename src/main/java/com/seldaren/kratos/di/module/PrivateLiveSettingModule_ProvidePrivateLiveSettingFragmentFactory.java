/*
 * Dagger Factory that returns the PrivateLiveSettingFragment held by PrivateLiveSettingModule,
 * calling providePrivateLiveSettingFragment() on each get(); create() wraps the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.PrivateLiveSettingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivateLiveSettingModule_ProvidePrivateLiveSettingFragmentFactory implements Factory<PrivateLiveSettingFragment> {
    private final PrivateLiveSettingModule module;

    public PrivateLiveSettingModule_ProvidePrivateLiveSettingFragmentFactory(PrivateLiveSettingModule module) {
        // The assert only runs with assertions enabled; otherwise a null module is stored and
        // get() fails with NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public PrivateLiveSettingFragment get() {
        // The same stored fragment comes back on every call; only a null constructor argument can
        // trip this check.
        return Preconditions.checkNotNull(
                module.providePrivateLiveSettingFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PrivateLiveSettingFragment> create(PrivateLiveSettingModule module) {
        return new PrivateLiveSettingModule_ProvidePrivateLiveSettingFragmentFactory(module);
    }
}
