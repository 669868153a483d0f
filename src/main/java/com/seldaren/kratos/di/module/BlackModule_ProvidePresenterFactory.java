/*
 * Supplies BlackFragmentPresenter objects by delegating to BlackModule.providePresenter(). Each
 * get() yields a new, already attached presenter unless a caching provider wraps this factory.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.BlackFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlackModule_ProvidePresenterFactory implements Factory<BlackFragmentPresenter> {
    private final BlackModule module;

    public BlackModule_ProvidePresenterFactory(BlackModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BlackFragmentPresenter get() {
        // A null presenter triggers a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BlackFragmentPresenter> create(BlackModule module) {
        return new BlackModule_ProvidePresenterFactory(module);
    }
}
