/*
 * Supplies a LiveCoverPresenter to LiveSelectCoverFragment. A LiveSelectCoverFragmentModule set on
 * the Builder goes to LiveCoverPresenterFactory, whose output is cached with DoubleCheck and
 * passed to the fragment's members injector. inject() fills the fragment and returns it, and
 * presenter() exposes the same cached presenter. A new component built from the Builder gets a new
 * presenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.LiveCoverPresenterFactory;
import com.seldaren.kratos.di.module.LiveSelectCoverFragmentModule;
import com.seldaren.kratos.presenter.LiveCoverPresenter;
import com.seldaren.kratos.view.fragment.LiveSelectCoverFragment;
import com.seldaren.kratos.view.fragment.LiveSelectCoverMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveSelectCoverFragmentComponent implements LiveSelectCoverFragmentSubcomponent {
    private Provider<LiveCoverPresenter> presenterProvider;
    private MembersInjector<LiveSelectCoverFragment> liveSelectCoverFragmentMembersInjector;

    private LiveSelectCoverFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // The factory is LiveCoverPresenterFactory, not one named after the fragment, and its
        // result is cached per component.
        presenterProvider = dagger.internal.DoubleCheck.provider(LiveCoverPresenterFactory.create(builder.liveSelectCoverFragmentModule));
        // This must follow the provider assignment, because the injector holds the provider it is
        // given.
        liveSelectCoverFragmentMembersInjector = LiveSelectCoverMembersInjector.create(presenterProvider);
    }

    @Override
    public LiveSelectCoverFragment inject(LiveSelectCoverFragment fragment) {
        liveSelectCoverFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public LiveCoverPresenter presenter() {
        return presenterProvider.get();
    }

    public static final class Builder {
        private LiveSelectCoverFragmentModule liveSelectCoverFragmentModule;

        private Builder() {}

        public LiveSelectCoverFragmentSubcomponent build() {
            if (liveSelectCoverFragmentModule == null) {
                // The error message uses the module's canonical class name to point at the missing
                // setter.
                throw new IllegalStateException(LiveSelectCoverFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new LiveSelectCoverFragmentComponent(this);
        }

        public Builder liveSelectCoverFragmentModule(LiveSelectCoverFragmentModule liveSelectCoverFragmentModule) {
            this.liveSelectCoverFragmentModule = Preconditions.checkNotNull(liveSelectCoverFragmentModule);
            return this;
        }
    }
}
