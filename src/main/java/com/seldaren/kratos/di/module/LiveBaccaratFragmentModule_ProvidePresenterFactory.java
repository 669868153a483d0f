/*
 * Exposes LiveBaccaratFragmentModule.providePresenter() as a Factory of BaccaratPresenter, calling
 * it on every get().
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.baccarat.BaccaratPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveBaccaratFragmentModule_ProvidePresenterFactory implements Factory<BaccaratPresenter> {
    private final LiveBaccaratFragmentModule module;

    public LiveBaccaratFragmentModule_ProvidePresenterFactory(LiveBaccaratFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BaccaratPresenter get() {
        // Each call constructs another BaccaratPresenter attached to the module's fragment, so
        // sharing depends on the caller; a null result would throw with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaccaratPresenter> create(LiveBaccaratFragmentModule module) {
        return new LiveBaccaratFragmentModule_ProvidePresenterFactory(module);
    }
}
