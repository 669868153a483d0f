package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.PopularUsersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PopularUsersModule_ProvidePresenterFactory implements Factory<PopularUsersPresenter> {
    private final PopularUsersModule module;

    public PopularUsersModule_ProvidePresenterFactory(PopularUsersModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PopularUsersPresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PopularUsersPresenter> create(PopularUsersModule module) {
        return new PopularUsersModule_ProvidePresenterFactory(module);
    }
}
