/*
 * Turns ExploreModule.providePresenter() into a Factory of ExploreFragmentPresenter, forwarding
 * each get() to the module without caching.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.ExploreFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreModule_ProvidePresenterFactory implements Factory<ExploreFragmentPresenter> {
    private final ExploreModule module;

    public ExploreModule_ProvidePresenterFactory(ExploreModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ExploreFragmentPresenter get() {
        // Every call here constructs another ExploreFragmentPresenter attached to the module's
        // fragment; a null return would be rejected with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ExploreFragmentPresenter> create(ExploreModule module) {
        return new ExploreModule_ProvidePresenterFactory(module);
    }
}
