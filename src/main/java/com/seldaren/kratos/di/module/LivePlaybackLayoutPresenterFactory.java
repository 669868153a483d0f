/*
 * Dagger Factory that produces LivePlaybackPresenter by forwarding each get() to
 * LivePlaybackLayoutModule.providePresenter(); create() wraps the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.LivePlaybackPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LivePlaybackLayoutPresenterFactory implements Factory<LivePlaybackPresenter> {
    private final LivePlaybackLayoutModule module;

    public LivePlaybackLayoutPresenterFactory(LivePlaybackLayoutModule module) {
        // This guard runs only with assertions enabled, so a null module can be stored and fail on
        // the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public LivePlaybackPresenter get() {
        // Nothing is cached, so each get() yields a fresh presenter from the module.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LivePlaybackPresenter> create(LivePlaybackLayoutModule module) {
        return new LivePlaybackLayoutPresenterFactory(module);
    }
}
