/*
 * Adapts GameListCommonFragmentModule.provideGameListCommonFragment to the Factory interface. Each
 * get goes back to the module, which returns the fragment it was constructed with.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.GameListCommonFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameListCommonFragmentModule_ProvideGameListCommonFragmentFactory
        implements Factory<GameListCommonFragment> {
    private final GameListCommonFragmentModule module;

    public GameListCommonFragmentModule_ProvideGameListCommonFragmentFactory(
            GameListCommonFragmentModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public GameListCommonFragment get() {
        // A null fragment becomes a NullPointerException with this message, which keeps null out
        // of the injected fields.
        return Preconditions.checkNotNull(
                module.provideGameListCommonFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameListCommonFragment> create(
            GameListCommonFragmentModule module) {
        return new GameListCommonFragmentModule_ProvideGameListCommonFragmentFactory(module);
    }
}
