/*
 * Supplies LiveHundredBullGameFragment with a HundredBullRoomPresenter and also exposes a
 * BitmapCache, both taken from a LiveGameModule. initialize creates the presenter provider, then
 * the members injector from that provider alone, then the cache provider. inject() therefore fills
 * the fragment only from the presenter provider, and the cache is reached through game(). Both
 * providers are cached per component instance.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.HundredBullBitmapCacheFactory;
import com.seldaren.kratos.di.module.LiveGameModule;
import com.seldaren.kratos.di.module.LiveHundredBullPresenterFactory;
import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.game.hundredBull.HundredBullRoomPresenter;
import com.seldaren.kratos.game.hundredBull.LiveHundredBullGameFragment;
import com.seldaren.kratos.game.hundredBull.LiveHundredBullGameFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveHundredBullGameFragmentComponent implements LiveHundredBullGameFragmentSubcomponent {
    private Provider<HundredBullRoomPresenter> presenterProvider;
    private MembersInjector<LiveHundredBullGameFragment> liveHundredBullGameFragmentMembersInjector;
    private Provider<BitmapCache> bitmapCacheProvider;

    private LiveHundredBullGameFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // The presenter provider is assigned before the injector below is created, because the
        // injector is built from it.
        presenterProvider = dagger.internal.DoubleCheck.provider(LiveHundredBullPresenterFactory.create(builder.liveGameModule));
        // Only the presenter provider is passed in, so any cache the fragment needs has to come
        // through game().
        liveHundredBullGameFragmentMembersInjector = LiveHundredBullGameFragmentMembersInjector.create(presenterProvider);
        // The cache provider is created after the injector; its order only matters for game(),
        // which runs after construction finishes.
        bitmapCacheProvider = dagger.internal.DoubleCheck.provider(HundredBullBitmapCacheFactory.create(builder.liveGameModule));
    }

    @Override
    public LiveHundredBullGameFragment inject(LiveHundredBullGameFragment fragment) {
        liveHundredBullGameFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public HundredBullRoomPresenter presenter() {
        return presenterProvider.get();
    }

    @Override
    public BitmapCache game() {
        return bitmapCacheProvider.get();
    }

    public static final class Builder {
        private LiveGameModule liveGameModule;

        private Builder() {}

        public LiveHundredBullGameFragmentSubcomponent build() {
            if (liveGameModule == null) {
                throw new IllegalStateException(LiveGameModule.class.getCanonicalName() + " must be set");
            }
            return new LiveHundredBullGameFragmentComponent(this);
        }

        public Builder liveGameModule(LiveGameModule liveGameModule) {
            this.liveGameModule = Preconditions.checkNotNull(liveGameModule);
            return this;
        }
    }
}
