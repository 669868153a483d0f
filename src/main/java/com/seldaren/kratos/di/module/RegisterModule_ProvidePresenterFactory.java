/*
 * Supplies RegisterSettingPresenter objects through the Factory interface by passing each get() on
 * to RegisterModule.providePresenter() and refusing a null result.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.RegisterSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvidePresenterFactory implements Factory<RegisterSettingPresenter> {
    private final RegisterModule module;

    public RegisterModule_ProvidePresenterFactory(RegisterModule module) {
        // With assertions enabled, a null module fails here rather than later, at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public RegisterSettingPresenter get() {
        // This factory keeps no instance, so every call asks the module again; a null result
        // throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegisterSettingPresenter> create(RegisterModule module) {
        return new RegisterModule_ProvidePresenterFactory(module);
    }
}
