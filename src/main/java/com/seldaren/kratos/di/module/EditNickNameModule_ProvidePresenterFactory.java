/*
 * Adapts an EditNickNameModule to Dagger's Factory interface for EditNickNamePresenter; every
 * get() delegates to the module's providePresenter() and keeps no instance of its own.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.EditNickNamePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditNickNameModule_ProvidePresenterFactory implements Factory<EditNickNamePresenter> {
    private final EditNickNameModule module;

    public EditNickNameModule_ProvidePresenterFactory(EditNickNameModule module) {
        // Only checked when the JVM runs with assertions enabled; otherwise a null module is
        // stored and the first get() throws a NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public EditNickNamePresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EditNickNamePresenter> create(EditNickNameModule module) {
        return new EditNickNameModule_ProvidePresenterFactory(module);
    }
}
