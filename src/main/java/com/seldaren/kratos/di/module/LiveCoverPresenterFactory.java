/*
 * Wraps a LiveSelectCoverFragmentModule as a Factory of LiveCoverPresenter, forwarding every get()
 * to providePresenter() and storing nothing but the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.LiveCoverPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveCoverPresenterFactory implements Factory<LiveCoverPresenter> {
    private final LiveSelectCoverFragmentModule module;

    public LiveCoverPresenterFactory(LiveSelectCoverFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveCoverPresenter get() {
        // A null from providePresenter() becomes a NullPointerException with this message rather
        // than a null injection.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveCoverPresenter> create(LiveSelectCoverFragmentModule module) {
        return new LiveCoverPresenterFactory(module);
    }
}
