/*
 * Supplies a LiveFragmentPresenter to LiveFragment. The Builder holds the single required module,
 * build() checks it and runs initialize, and the component then serves inject() and presenter()
 * from one scoped provider. Building again from the same Builder gives a new component with its
 * own presenter, though both use the same module object.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.LiveFragmentModule;
import com.seldaren.kratos.di.module.LiveFragmentPresenterFactory;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.view.fragment.LiveFragment;
import com.seldaren.kratos.view.fragment.LiveFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveFragmentComponent implements LiveFragmentSubcomponent {
    private Provider<LiveFragmentPresenter> presenterProvider;
    private MembersInjector<LiveFragment> liveFragmentMembersInjector;

    private LiveFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // Caching through DoubleCheck means repeated presenter() calls on this component return
        // one object instead of calling the factory each time.
        presenterProvider = dagger.internal.DoubleCheck.provider(LiveFragmentPresenterFactory.create(builder.liveFragmentModule));
        liveFragmentMembersInjector = LiveFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public LiveFragment inject(LiveFragment fragment) {
        liveFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public LiveFragmentPresenter presenter() {
        return presenterProvider.get();
    }

    public static final class Builder {
        private LiveFragmentModule liveFragmentModule;

        private Builder() {}

        public LiveFragmentSubcomponent build() {
            if (liveFragmentModule == null) {
                // The error message names the module class by its canonical name so the missing
                // setter is easy to spot.
                throw new IllegalStateException(LiveFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new LiveFragmentComponent(this);
        }

        public Builder liveFragmentModule(LiveFragmentModule liveFragmentModule) {
            this.liveFragmentModule = Preconditions.checkNotNull(liveFragmentModule);
            return this;
        }
    }
}
