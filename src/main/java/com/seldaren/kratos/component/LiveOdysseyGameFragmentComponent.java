/*
 * Supplies LiveOdysseyGameFragment with an OdysseyPresenter and exposes a BitmapCache, both from
 * one LiveOdysseyGameFragmentModule. initialize builds the cached presenter provider, then an
 * injector from that provider alone, then the cached cache provider. inject() fills the fragment
 * from the presenter provider, while the cache is reached only through game(). Each component
 * instance keeps its own presenter and cache.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.LiveOdysseyGameFragmentModule;
import com.seldaren.kratos.di.module.LiveOdysseyPresenterFactory;
import com.seldaren.kratos.di.module.OdysseyBitmapCacheFactory;
import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.game.odyssey.LiveOdysseyGameFragment;
import com.seldaren.kratos.game.odyssey.LiveOdysseyGameFragmentInjector;
import com.seldaren.kratos.game.odyssey.OdysseyPresenter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveOdysseyGameFragmentComponent implements LiveOdysseyGameFragmentSubcomponent {
    private Provider<OdysseyPresenter> presenterProvider;
    private MembersInjector<LiveOdysseyGameFragment> liveOdysseyGameFragmentMembersInjector;
    private Provider<BitmapCache> bitmapCacheProvider;

    private LiveOdysseyGameFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // The presenter provider must exist before the next line creates the injector with it.
        presenterProvider = dagger.internal.DoubleCheck.provider(LiveOdysseyPresenterFactory.create(builder.liveOdysseyGameFragmentModule));
        // The injector receives no cache provider, so a fragment that needs the cache gets it from
        // game().
        liveOdysseyGameFragmentMembersInjector = LiveOdysseyGameFragmentInjector.create(presenterProvider);
        // The cache comes from OdysseyBitmapCacheFactory, and DoubleCheck makes repeated game()
        // calls return one instance.
        bitmapCacheProvider = dagger.internal.DoubleCheck.provider(OdysseyBitmapCacheFactory.create(builder.liveOdysseyGameFragmentModule));
    }

    @Override
    public LiveOdysseyGameFragment inject(LiveOdysseyGameFragment fragment) {
        liveOdysseyGameFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public OdysseyPresenter presenter() {
        return presenterProvider.get();
    }

    @Override
    public BitmapCache game() {
        return bitmapCacheProvider.get();
    }

    public static final class Builder {
        private LiveOdysseyGameFragmentModule liveOdysseyGameFragmentModule;

        private Builder() {}

        public LiveOdysseyGameFragmentSubcomponent build() {
            if (liveOdysseyGameFragmentModule == null) {
                // Without this check, initialize would pass a null module to both factories.
                throw new IllegalStateException(LiveOdysseyGameFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new LiveOdysseyGameFragmentComponent(this);
        }

        public Builder liveOdysseyGameFragmentModule(LiveOdysseyGameFragmentModule liveOdysseyGameFragmentModule) {
            this.liveOdysseyGameFragmentModule = Preconditions.checkNotNull(liveOdysseyGameFragmentModule);
            return this;
        }
    }
}
