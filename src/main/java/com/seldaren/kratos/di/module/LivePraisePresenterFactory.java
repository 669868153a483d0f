package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.LivePraisePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory that supplies LivePraisePresenter by calling
 * LivePraiseFragmentModule.providePresenter() on every get(); create() wraps the module.
 */
public final class LivePraisePresenterFactory implements Factory<LivePraisePresenter> {
    private final LivePraiseFragmentModule module;

    public LivePraisePresenterFactory(LivePraiseFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LivePraisePresenter get() {
        // Every call yields a new presenter already attached to the module's fragment; a null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LivePraisePresenter> create(LivePraiseFragmentModule module) {
        return new LivePraisePresenterFactory(module);
    }
}
