/*
 * Forwards each get() to InviteModule.providePresenter(), giving a Factory of InvitePresenter that
 * stores nothing besides the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.InvitePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteModule_ProvidePresenterFactory implements Factory<InvitePresenter> {
    private final InviteModule module;

    public InviteModule_ProvidePresenterFactory(InviteModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public InvitePresenter get() {
        // Each call creates a new InvitePresenter attached to the module's fragment; a null return
        // would throw with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InvitePresenter> create(InviteModule module) {
        return new InviteModule_ProvidePresenterFactory(module);
    }
}
