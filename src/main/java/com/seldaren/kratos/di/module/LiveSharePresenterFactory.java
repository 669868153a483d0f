/*
 * Dagger Factory that supplies LiveShareFragmentPresenter by calling
 * LiveShareFragmentModule.providePresenter() on every get(); create() wraps the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.LiveShareFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveSharePresenterFactory implements Factory<LiveShareFragmentPresenter> {
    private final LiveShareFragmentModule module;

    public LiveSharePresenterFactory(LiveShareFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveShareFragmentPresenter get() {
        // No caching happens here, so each get() builds and attaches a new presenter; a null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveShareFragmentPresenter> create(LiveShareFragmentModule module) {
        return new LiveSharePresenterFactory(module);
    }
}
