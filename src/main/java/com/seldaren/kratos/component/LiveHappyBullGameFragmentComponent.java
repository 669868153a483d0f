/*
 * Supplies LiveHappyBullGameFragment with a HappyBullPresenter and a BitmapCache from one
 * LiveHappyBullGameFragmentModule. The Builder requires that module, and build() passes it to
 * initialize. initialize wraps both factories in cached providers and hands both to the members
 * injector. inject(), presenter() and game() all read these providers, so one component yields one
 * presenter and one cache.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.HappyBullBitmapCacheFactory;
import com.seldaren.kratos.di.module.LiveHappyBullGameFragmentModule;
import com.seldaren.kratos.di.module.LiveHappyBullPresenterFactory;
import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.game.happyBull.HappyBullPresenter;
import com.seldaren.kratos.game.happyBull.LiveHappyBullGameFragment;
import com.seldaren.kratos.game.happyBull.LiveHappyBullGameFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveHappyBullGameFragmentComponent implements LiveHappyBullGameFragmentSubcomponent {
    private Provider<HappyBullPresenter> presenterProvider;
    private Provider<BitmapCache> bitmapCacheProvider;
    private MembersInjector<LiveHappyBullGameFragment> liveHappyBullGameFragmentMembersInjector;

    private LiveHappyBullGameFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        presenterProvider = dagger.internal.DoubleCheck.provider(LiveHappyBullPresenterFactory.create(builder.liveHappyBullGameFragmentModule));
        // The cache comes from HappyBullBitmapCacheFactory, not the general BitmapCacheFactory, so
        // this game's cache is produced by the module method that factory calls.
        bitmapCacheProvider = dagger.internal.DoubleCheck.provider(HappyBullBitmapCacheFactory.create(builder.liveHappyBullGameFragmentModule));
        // Both providers must already be set here, because the injector takes them as arguments
        // and keeps them.
        liveHappyBullGameFragmentMembersInjector = LiveHappyBullGameFragmentMembersInjector.create(presenterProvider, bitmapCacheProvider);
    }

    @Override
    public LiveHappyBullGameFragment inject(LiveHappyBullGameFragment fragment) {
        liveHappyBullGameFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public HappyBullPresenter presenter() {
        return presenterProvider.get();
    }

    @Override
    public BitmapCache game() {
        return bitmapCacheProvider.get();
    }

    public static final class Builder {
        private LiveHappyBullGameFragmentModule liveHappyBullGameFragmentModule;

        private Builder() {}

        public LiveHappyBullGameFragmentSubcomponent build() {
            if (liveHappyBullGameFragmentModule == null) {
                throw new IllegalStateException(LiveHappyBullGameFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new LiveHappyBullGameFragmentComponent(this);
        }

        public Builder liveHappyBullGameFragmentModule(LiveHappyBullGameFragmentModule liveHappyBullGameFragmentModule) {
            // A null module throws NullPointerException immediately; an unset one is caught in
            // build() as IllegalStateException.
            this.liveHappyBullGameFragmentModule = Preconditions.checkNotNull(liveHappyBullGameFragmentModule);
            return this;
        }
    }
}
