package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.LiveActivityPresenter2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveActivityModule_ProvidePresenterFactory implements Factory<LiveActivityPresenter2> {
    private final LiveActivityModule module;

    public LiveActivityModule_ProvidePresenterFactory(LiveActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveActivityPresenter2 get() {
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveActivityPresenter2> create(LiveActivityModule module) {
        return new LiveActivityModule_ProvidePresenterFactory(module);
    }
}
