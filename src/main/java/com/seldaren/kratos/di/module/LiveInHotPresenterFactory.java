/*
 * Dagger Factory that provides HotFeedPresenter from LiveInHotFragmentModule.providePresenter();
 * each get() delegates to the module and create() wraps it.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.HotFeedPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveInHotPresenterFactory implements Factory<HotFeedPresenter> {
    private final LiveInHotFragmentModule module;

    public LiveInHotPresenterFactory(LiveInHotFragmentModule module) {
        // Only enforced with assertions enabled; without them a null module surfaces later as
        // NullPointerException inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public HotFeedPresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HotFeedPresenter> create(LiveInHotFragmentModule module) {
        return new LiveInHotPresenterFactory(module);
    }
}
