/*
 * Adapts GameListInLiveFragmentModule.provideGameListInLiveFragment to the Factory interface. It
 * holds only the module and asks it for the fragment on every get.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.GameListInLiveFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameListInLiveFragmentModule_ProvideGameListInLiveFragmentFactory
        implements Factory<GameListInLiveFragment> {
    private final GameListInLiveFragmentModule module;

    public GameListInLiveFragmentModule_ProvideGameListInLiveFragmentFactory(
            GameListInLiveFragmentModule module) {
        // Enforced only when assertions are on.
        assert module != null;
        this.module = module;
    }

    @Override
    public GameListInLiveFragment get() {
        // Throws NullPointerException with this message if the module returns null, so this
        // binding never injects null.
        return Preconditions.checkNotNull(
                module.provideGameListInLiveFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameListInLiveFragment> create(
            GameListInLiveFragmentModule module) {
        return new GameListInLiveFragmentModule_ProvideGameListInLiveFragmentFactory(module);
    }
}
