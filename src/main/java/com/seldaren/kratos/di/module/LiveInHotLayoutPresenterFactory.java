/*
 * Dagger Factory producing LiveInHotPresenter by delegating each get() to
 * LiveInHotLayoutModule.providePresenter(); create() just wraps the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.LiveInHotPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveInHotLayoutPresenterFactory implements Factory<LiveInHotPresenter> {
    private final LiveInHotLayoutModule module;

    public LiveInHotLayoutPresenterFactory(LiveInHotLayoutModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveInHotPresenter get() {
        // The module builds a fresh presenter per call and this factory caches nothing, so
        // repeated get() calls return distinct objects unless a scoped wrapper is used.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveInHotPresenter> create(LiveInHotLayoutModule module) {
        return new LiveInHotLayoutPresenterFactory(module);
    }
}
