/*
 * Dagger Factory for TopGiftTabsPresenter. create() wraps a TopGiftFragmentModule, and each get()
 * calls providePresenter again, so this factory alone yields a newly built, already attached
 * presenter per call.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.TopGiftTabsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopGiftFragmentModule_ProvidePresenterFactory implements Factory<TopGiftTabsPresenter> {
    private final TopGiftFragmentModule module;

    public TopGiftFragmentModule_ProvidePresenterFactory(TopGiftFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TopGiftTabsPresenter get() {
        // A null from the module shows up here as a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TopGiftTabsPresenter> create(TopGiftFragmentModule module) {
        return new TopGiftFragmentModule_ProvidePresenterFactory(module);
    }
}
