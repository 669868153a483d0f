/*
 * Wraps a HomeFragmentModule as a Factory of LiveInPresenter; the presenter comes from
 * provideHomePresenter(), and this class keeps no instance between get() calls.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.LiveInPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvideHomePresenterFactory implements Factory<LiveInPresenter> {
    private final HomeFragmentModule module;

    public HomeFragmentModule_ProvideHomePresenterFactory(HomeFragmentModule module) {
        // Evaluated only with JVM assertions enabled, so in a normal run a null module is stored
        // and fails at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveInPresenter get() {
        return Preconditions.checkNotNull(
                module.provideHomePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveInPresenter> create(HomeFragmentModule module) {
        return new HomeFragmentModule_ProvideHomePresenterFactory(module);
    }
}
