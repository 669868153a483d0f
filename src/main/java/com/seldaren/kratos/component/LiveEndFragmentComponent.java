/*
 * Supplies a LiveRoomPresenter to LiveEndFragment through a Builder that needs a
 * LiveEndFragmentModule before build() succeeds. inject() fills the fragment's members and returns
 * the same fragment for chaining. presenter() reads the same scoped provider, so it hands back the
 * instance the fragment's injector draws from.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.LiveEndFragmentModule;
import com.seldaren.kratos.di.module.LiveEndPresenterFactory;
import com.seldaren.kratos.presenter.LiveRoomPresenter;
import com.seldaren.kratos.view.fragment.LiveEndFragment;
import com.seldaren.kratos.view.fragment.LiveEndFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveEndFragmentComponent implements LiveEndFragmentSubcomponent {
    private Provider<LiveRoomPresenter> presenterProvider;
    private MembersInjector<LiveEndFragment> liveEndFragmentMembersInjector;

    private LiveEndFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // The presenter provider is built first because the members injector on the next line is
        // created from it.
        presenterProvider = dagger.internal.DoubleCheck.provider(LiveEndPresenterFactory.create(builder.liveEndFragmentModule));
        liveEndFragmentMembersInjector = LiveEndFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public LiveEndFragment inject(LiveEndFragment fragment) {
        liveEndFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public LiveRoomPresenter presenter() {
        return presenterProvider.get();
    }

    public static final class Builder {
        private LiveEndFragmentModule liveEndFragmentModule;

        private Builder() {}

        public LiveEndFragmentSubcomponent build() {
            if (liveEndFragmentModule == null) {
                throw new IllegalStateException(LiveEndFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new LiveEndFragmentComponent(this);
        }

        public Builder liveEndFragmentModule(LiveEndFragmentModule liveEndFragmentModule) {
            // checkNotNull throws NullPointerException at the call, so a null module fails here
            // and not later inside build().
            this.liveEndFragmentModule = Preconditions.checkNotNull(liveEndFragmentModule);
            return this;
        }
    }
}
