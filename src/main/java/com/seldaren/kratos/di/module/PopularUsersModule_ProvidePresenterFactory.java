/*
 * Dagger Factory that supplies UserListPresenter by calling PopularUsersModule.providePresenter()
 * on every get(); create() wraps the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.UserListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PopularUsersModule_ProvidePresenterFactory implements Factory<UserListPresenter> {
    private final PopularUsersModule module;

    public PopularUsersModule_ProvidePresenterFactory(PopularUsersModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UserListPresenter get() {
        // The module makes a new presenter per call and nothing is cached here, so repeated get()
        // calls return distinct objects.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserListPresenter> create(PopularUsersModule module) {
        return new PopularUsersModule_ProvidePresenterFactory(module);
    }
}
