/*
 * Dagger Factory that yields LuckFruitPresenter by forwarding every get() to
 * GameModule.providePresenter(); create() builds a factory around the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.game.luckFruit.LuckFruitPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LuckFruitPresenterFactory implements Factory<LuckFruitPresenter> {
    private final GameModule module;

    public LuckFruitPresenterFactory(GameModule module) {
        // Only checked with assertions enabled; a null module otherwise makes the first get()
        // throw NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public LuckFruitPresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LuckFruitPresenter> create(GameModule module) {
        return new LuckFruitPresenterFactory(module);
    }
}
