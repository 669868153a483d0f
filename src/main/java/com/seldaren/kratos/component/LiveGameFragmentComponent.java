/*
 * Supplies LiveGameFragment with a CardGamePresenter and a BitmapCache, both taken from one
 * LiveGameFragmentModule. initialize creates two cached providers and then an injector that is
 * given both of them. inject() fills the fragment, and presenter() and game() expose the same two
 * providers to other callers. Each built component keeps its own presenter and cache.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.BitmapCacheFactory;
import com.seldaren.kratos.di.module.LiveGameFragmentModule;
import com.seldaren.kratos.di.module.LiveGamePresenterFactory;
import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.presenter.CardGamePresenter;
import com.seldaren.kratos.view.fragment.LiveGameFragment;
import com.seldaren.kratos.view.fragment.LiveGameFragmentInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveGameFragmentComponent implements LiveGameFragmentSubcomponent {
    private Provider<CardGamePresenter> presenterProvider;
    private Provider<BitmapCache> bitmapCacheProvider;
    private MembersInjector<LiveGameFragment> liveGameFragmentMembersInjector;

    private LiveGameFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        presenterProvider = dagger.internal.DoubleCheck.provider(LiveGamePresenterFactory.create(builder.liveGameFragmentModule));
        // The cache gets its own DoubleCheck wrapper, so it is created on first use and shared by
        // game() and the injector within this component.
        bitmapCacheProvider = dagger.internal.DoubleCheck.provider(BitmapCacheFactory.create(builder.liveGameFragmentModule));
        // This must run after both providers are assigned; if it ran earlier, the injector would
        // capture null providers.
        liveGameFragmentMembersInjector = LiveGameFragmentInjector.create(presenterProvider, bitmapCacheProvider);
    }

    @Override
    public LiveGameFragment inject(LiveGameFragment fragment) {
        liveGameFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public CardGamePresenter presenter() {
        return presenterProvider.get();
    }

    @Override
    public BitmapCache game() {
        return bitmapCacheProvider.get();
    }

    public static final class Builder {
        private LiveGameFragmentModule liveGameFragmentModule;

        private Builder() {}

        public LiveGameFragmentSubcomponent build() {
            if (liveGameFragmentModule == null) {
                throw new IllegalStateException(LiveGameFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new LiveGameFragmentComponent(this);
        }

        public Builder liveGameFragmentModule(LiveGameFragmentModule liveGameFragmentModule) {
            this.liveGameFragmentModule = Preconditions.checkNotNull(liveGameFragmentModule);
            return this;
        }
    }
}
