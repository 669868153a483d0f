/*
 * Supplies LoginPresenter objects by delegating to BindPhoneModule.providePresenter(). Each get()
 * yields a newly constructed presenter attached to the module's fragment, unless caching is added
 * around this factory.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindPhoneModule_ProvidePresenterFactory implements Factory<LoginPresenter> {
    private final BindPhoneModule module;

    public BindPhoneModule_ProvidePresenterFactory(BindPhoneModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LoginPresenter get() {
        // A null result becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginPresenter> create(BindPhoneModule module) {
        return new BindPhoneModule_ProvidePresenterFactory(module);
    }
}
