/*
 * Exposes ExploreChannelModule.providePresenter() as a Factory of ExploreChannelPresenter,
 * invoking it anew on each get().
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.ExploreChannelPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreChannelModule_ProvidePresenterFactory implements Factory<ExploreChannelPresenter> {
    private final ExploreChannelModule module;

    public ExploreChannelModule_ProvidePresenterFactory(ExploreChannelModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ExploreChannelPresenter get() {
        // Since the module method constructs and attaches a new presenter each time, calling get()
        // twice yields two presenters bound to one fragment; a null result would throw with this
        // message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ExploreChannelPresenter> create(ExploreChannelModule module) {
        return new ExploreChannelModule_ProvidePresenterFactory(module);
    }
}
