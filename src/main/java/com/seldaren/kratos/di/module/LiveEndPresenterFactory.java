/*
 * Wraps LiveEndFragmentModule.providePresenter() as a Factory of LiveRoomPresenter, calling it on
 * each get().
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.LiveRoomPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveEndPresenterFactory implements Factory<LiveRoomPresenter> {
    private final LiveEndFragmentModule module;

    public LiveEndPresenterFactory(LiveEndFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveRoomPresenter get() {
        // Every call yields a new LiveRoomPresenter attached to the module's LiveEndFragment; a
        // null would throw with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveRoomPresenter> create(LiveEndFragmentModule module) {
        return new LiveEndPresenterFactory(module);
    }
}
