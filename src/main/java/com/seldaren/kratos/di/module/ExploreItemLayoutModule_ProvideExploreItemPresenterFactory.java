/*
 * Wraps ExploreItemLayoutModule.provideExploreItemPresenter in the Factory interface. This class
 * caches nothing, so each get calls into the module, which builds and attaches a new
 * ExplorePresenter.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.ExplorePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreItemLayoutModule_ProvideExploreItemPresenterFactory
        implements Factory<ExplorePresenter> {
    private final ExploreItemLayoutModule module;

    public ExploreItemLayoutModule_ProvideExploreItemPresenterFactory(
            ExploreItemLayoutModule module) {
        // This check runs only with Java assertions enabled. Otherwise a null module is stored and
        // get fails on its first call.
        assert module != null;
        this.module = module;
    }

    @Override
    public ExplorePresenter get() {
        return Preconditions.checkNotNull(
                module.provideExploreItemPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ExplorePresenter> create(ExploreItemLayoutModule module) {
        return new ExploreItemLayoutModule_ProvideExploreItemPresenterFactory(module);
    }
}
