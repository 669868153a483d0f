/*
 * Wraps SearchMusclemenModule.providePresenter() as a Factory of PermassistSearchPresenter,
 * checking that the result is not null.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.PermassistSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchMusclemenModule_ProvidePresenterFactory implements Factory<PermassistSearchPresenter> {
    private final SearchMusclemenModule module;

    public SearchMusclemenModule_ProvidePresenterFactory(SearchMusclemenModule module) {
        // With assertions enabled, this catches a null module at construction instead of on the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public PermassistSearchPresenter get() {
        // Every call reaches the module again, which builds and attaches a new
        // PermassistSearchPresenter, because nothing is kept here.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PermassistSearchPresenter> create(SearchMusclemenModule module) {
        return new SearchMusclemenModule_ProvidePresenterFactory(module);
    }
}
