/*
 * Supplies an ExploreHistoryPresenter to LiveInFragment. A LiveInFragmentModule set on the Builder
 * feeds LiveInPresenterFactory, whose result is cached with DoubleCheck and passed to the
 * fragment's members injector. inject() fills the fragment and returns it, and presenter() returns
 * the same cached instance for use elsewhere.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.LiveInFragmentModule;
import com.seldaren.kratos.di.module.LiveInPresenterFactory;
import com.seldaren.kratos.presenter.ExploreHistoryPresenter;
import com.seldaren.kratos.view.fragment.LiveInFragment;
import com.seldaren.kratos.view.fragment.LiveInFragmentInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveInFragmentComponent implements LiveInFragmentSubcomponent {
    private Provider<ExploreHistoryPresenter> presenterProvider;
    private MembersInjector<LiveInFragment> liveInFragmentMembersInjector;

    private LiveInFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // Wrapping in DoubleCheck makes the presenter a per-component singleton: the first get()
        // builds it and later calls return it.
        presenterProvider = dagger.internal.DoubleCheck.provider(LiveInPresenterFactory.create(builder.liveInFragmentModule));
        liveInFragmentMembersInjector = LiveInFragmentInjector.create(presenterProvider);
    }

    @Override
    public LiveInFragment inject(LiveInFragment fragment) {
        liveInFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public ExploreHistoryPresenter presenter() {
        return presenterProvider.get();
    }

    public static final class Builder {
        private LiveInFragmentModule liveInFragmentModule;

        private Builder() {}

        public LiveInFragmentSubcomponent build() {
            // build() is the only way to reach the private constructor, so this check guarantees
            // initialize always sees a module.
            if (liveInFragmentModule == null) {
                throw new IllegalStateException(LiveInFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new LiveInFragmentComponent(this);
        }

        public Builder liveInFragmentModule(LiveInFragmentModule liveInFragmentModule) {
            this.liveInFragmentModule = Preconditions.checkNotNull(liveInFragmentModule);
            return this;
        }
    }
}
