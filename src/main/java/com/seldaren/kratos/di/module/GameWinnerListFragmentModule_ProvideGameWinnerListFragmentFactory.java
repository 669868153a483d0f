/*
 * Adapts GameWinnerListFragmentModule.provideGameWinnerListFragment to the Factory interface,
 * reading the fragment through the module on each get with no caching of its own.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.GameWinnerListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameWinnerListFragmentModule_ProvideGameWinnerListFragmentFactory
        implements Factory<GameWinnerListFragment> {
    private final GameWinnerListFragmentModule module;

    public GameWinnerListFragmentModule_ProvideGameWinnerListFragmentFactory(
            GameWinnerListFragmentModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public GameWinnerListFragment get() {
        // A null fragment in the module shows up here as a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideGameWinnerListFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameWinnerListFragment> create(
            GameWinnerListFragmentModule module) {
        return new GameWinnerListFragmentModule_ProvideGameWinnerListFragmentFactory(module);
    }
}
