/*
 * Supplies a LuckFruitPresenter to LiveMegabucksGameFragment, taking its module as a GameModule. A
 * GameModule set on the Builder goes to LuckFruitPresenterFactory, whose output is cached with
 * DoubleCheck and then given to the fragment's members injector. inject() and presenter() share
 * that cached provider, so one component produces one presenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.GameModule;
import com.seldaren.kratos.di.module.LuckFruitPresenterFactory;
import com.seldaren.kratos.game.luckFruit.LiveMegabucksGameFragment;
import com.seldaren.kratos.game.luckFruit.LiveMegabucksGameFragment_MembersInjector;
import com.seldaren.kratos.game.luckFruit.LuckFruitPresenter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveMegabucksGameFragmentComponent implements LiveMegabucksGameFragmentSubcomponent {
    private Provider<LuckFruitPresenter> presenterProvider;
    private MembersInjector<LiveMegabucksGameFragment> liveMegabucksGameFragmentMembersInjector;

    private LiveMegabucksGameFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // On the first get() the cached provider calls the factory, and later calls return the
        // stored presenter.
        presenterProvider = dagger.internal.DoubleCheck.provider(LuckFruitPresenterFactory.create(builder.gameModule));
        // This injector class is named LiveMegabucksGameFragment_MembersInjector, unlike the other
        // components' injectors, so this import must keep that name.
        liveMegabucksGameFragmentMembersInjector = LiveMegabucksGameFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public LiveMegabucksGameFragment inject(LiveMegabucksGameFragment fragment) {
        liveMegabucksGameFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public LuckFruitPresenter presenter() {
        return presenterProvider.get();
    }

    public static final class Builder {
        private GameModule gameModule;

        private Builder() {}

        public LiveMegabucksGameFragmentSubcomponent build() {
            if (gameModule == null) {
                throw new IllegalStateException(GameModule.class.getCanonicalName() + " must be set");
            }
            return new LiveMegabucksGameFragmentComponent(this);
        }

        public Builder gameModule(GameModule gameModule) {
            // Null is rejected here with NullPointerException, and build() then throws
            // IllegalStateException if this setter was never called.
            this.gameModule = Preconditions.checkNotNull(gameModule);
            return this;
        }
    }
}
