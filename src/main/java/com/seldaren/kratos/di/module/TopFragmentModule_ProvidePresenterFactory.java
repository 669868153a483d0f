/*
 * Dagger Factory for TopTabsPresenter that calls TopFragmentModule.providePresenter on every
 * get(). On its own, this factory therefore builds and attaches a fresh presenter for each call.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.TopTabsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopFragmentModule_ProvidePresenterFactory implements Factory<TopTabsPresenter> {
    private final TopFragmentModule module;

    public TopFragmentModule_ProvidePresenterFactory(TopFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TopTabsPresenter get() {
        // Rejects a null from the module with a NullPointerException that carries this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TopTabsPresenter> create(TopFragmentModule module) {
        return new TopFragmentModule_ProvidePresenterFactory(module);
    }
}
