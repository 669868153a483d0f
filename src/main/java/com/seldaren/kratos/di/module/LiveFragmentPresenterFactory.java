/*
 * Wraps LiveFragmentModule.providePresenter() as a Factory of LiveFragmentPresenter, forwarding
 * each get() without caching.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.LiveFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveFragmentPresenterFactory implements Factory<LiveFragmentPresenter> {
    private final LiveFragmentModule module;

    public LiveFragmentPresenterFactory(LiveFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveFragmentPresenter get() {
        // Each call builds and attaches a new LiveFragmentPresenter, so reuse depends on the
        // caller; a null return would throw with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveFragmentPresenter> create(LiveFragmentModule module) {
        return new LiveFragmentPresenterFactory(module);
    }
}
