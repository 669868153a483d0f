/*
 * Dagger Factory producing LivePreviewPresenter by forwarding each get() to
 * LivePreviewFragmentModule.providePresenter(); create() wraps the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.LivePreviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LivePreviewPresenterFactory implements Factory<LivePreviewPresenter> {
    private final LivePreviewFragmentModule module;

    public LivePreviewPresenterFactory(LivePreviewFragmentModule module) {
        // Enforced only when assertions are enabled; otherwise a null module leads to
        // NullPointerException inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public LivePreviewPresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LivePreviewPresenter> create(LivePreviewFragmentModule module) {
        return new LivePreviewPresenterFactory(module);
    }
}
