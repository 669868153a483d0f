/*
 * Supplies a LiveShareFragmentPresenter to LiveShareFragment. A LiveShareFragmentModule is
 * required on the Builder, and build() throws IllegalStateException without it. Otherwise
 * initialize caches the presenter provider and builds the fragment's members injector from it.
 * inject() and presenter() share that provider, so one component yields a single presenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.LiveShareFragmentModule;
import com.seldaren.kratos.di.module.LiveSharePresenterFactory;
import com.seldaren.kratos.presenter.LiveShareFragmentPresenter;
import com.seldaren.kratos.view.fragment.LiveShareFragment;
import com.seldaren.kratos.view.fragment.LiveShareFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveShareFragmentComponent implements LiveShareFragmentSubcomponent {
    private Provider<LiveShareFragmentPresenter> presenterProvider;
    private MembersInjector<LiveShareFragment> liveShareFragmentMembersInjector;

    private LiveShareFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // DoubleCheck makes the first get() create the presenter and every later get() on this
        // component return it.
        presenterProvider = dagger.internal.DoubleCheck.provider(LiveSharePresenterFactory.create(builder.liveShareFragmentModule));
        liveShareFragmentMembersInjector = LiveShareFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public LiveShareFragment inject(LiveShareFragment fragment) {
        liveShareFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public LiveShareFragmentPresenter presenter() {
        return presenterProvider.get();
    }

    public static final class Builder {
        private LiveShareFragmentModule liveShareFragmentModule;

        private Builder() {}

        public LiveShareFragmentSubcomponent build() {
            if (liveShareFragmentModule == null) {
                // build() is the only route to the private constructor, so this check ensures
                // initialize always receives a set module.
                throw new IllegalStateException(LiveShareFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new LiveShareFragmentComponent(this);
        }

        public Builder liveShareFragmentModule(LiveShareFragmentModule liveShareFragmentModule) {
            // A null module throws NullPointerException here, and the setter returns the Builder
            // so it can be chained with build().
            this.liveShareFragmentModule = Preconditions.checkNotNull(liveShareFragmentModule);
            return this;
        }
    }
}
