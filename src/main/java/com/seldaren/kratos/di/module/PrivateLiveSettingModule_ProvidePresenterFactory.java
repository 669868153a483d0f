/*
 * Dagger Factory that supplies PrivateLiveSettingPresenter by calling
 * PrivateLiveSettingModule.providePresenter() on every get(); create() wraps the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.PrivateLiveSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivateLiveSettingModule_ProvidePresenterFactory implements Factory<PrivateLiveSettingPresenter> {
    private final PrivateLiveSettingModule module;

    public PrivateLiveSettingModule_ProvidePresenterFactory(PrivateLiveSettingModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PrivateLiveSettingPresenter get() {
        // This factory caches nothing, so each get() builds a new presenter attached to the
        // module's fragment; a null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PrivateLiveSettingPresenter> create(PrivateLiveSettingModule module) {
        return new PrivateLiveSettingModule_ProvidePresenterFactory(module);
    }
}
