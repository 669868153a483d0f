package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.LiveGamePresenter2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveGamePresenterFactory implements Factory<LiveGamePresenter2> {
    private final LiveGameFragmentModule module;

    public LiveGamePresenterFactory(LiveGameFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveGamePresenter2 get() {
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveGamePresenter2> create(LiveGameFragmentModule module) {
        return new LiveGamePresenterFactory(module);
    }
}
