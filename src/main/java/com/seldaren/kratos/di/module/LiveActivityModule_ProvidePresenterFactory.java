/*
 * Makes LiveActivityModule.providePresenter() available as a Factory of FeedActivityPresenter,
 * calling it on every get().
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.FeedActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveActivityModule_ProvidePresenterFactory implements Factory<FeedActivityPresenter> {
    private final LiveActivityModule module;

    public LiveActivityModule_ProvidePresenterFactory(LiveActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FeedActivityPresenter get() {
        // The module builds and attaches a new FeedActivityPresenter per call, so this factory
        // alone gives no sharing; a null result would throw with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedActivityPresenter> create(LiveActivityModule module) {
        return new LiveActivityModule_ProvidePresenterFactory(module);
    }
}
