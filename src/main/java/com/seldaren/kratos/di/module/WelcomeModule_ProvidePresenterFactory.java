/*
 * Dagger Factory for WelcomeFragmentPresenter. Each get() calls WelcomeModule.providePresenter,
 * which creates a presenter and attaches the module's WelcomeFragment, and then checks the result
 * for null.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.WelcomeFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeModule_ProvidePresenterFactory implements Factory<WelcomeFragmentPresenter> {
    private final WelcomeModule module;

    public WelcomeModule_ProvidePresenterFactory(WelcomeModule module) {
        // Enforced only when the JVM runs with assertions enabled. Otherwise a null module fails
        // later, inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public WelcomeFragmentPresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WelcomeFragmentPresenter> create(WelcomeModule module) {
        return new WelcomeModule_ProvidePresenterFactory(module);
    }
}
