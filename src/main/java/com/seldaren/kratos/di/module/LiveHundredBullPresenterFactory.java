/*
 * Dagger Factory that yields HundredBullRoomPresenter by forwarding every get() to
 * LiveGameModule.providePresenter(); create() builds a factory around the supplied module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.hundredBull.HundredBullRoomPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveHundredBullPresenterFactory implements Factory<HundredBullRoomPresenter> {
    private final LiveGameModule module;

    public LiveHundredBullPresenterFactory(LiveGameModule module) {
        // This check runs only when the JVM has assertions enabled; otherwise a null module is
        // stored and the first get() fails with NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public HundredBullRoomPresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HundredBullRoomPresenter> create(LiveGameModule module) {
        return new LiveHundredBullPresenterFactory(module);
    }
}
