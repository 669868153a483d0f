/*
 * Supplies a UserLivePresenter to LiveDetailListFragment. A caller sets the module on the Builder,
 * calls build(), then either fills the fragment through inject() or fetches the presenter through
 * presenter(). Both paths read one cached provider, so one component instance creates the
 * presenter once and reuses it, while a second built component makes its own.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.LiveDetailListFragmentModule;
import com.seldaren.kratos.di.module.LiveDetailListPresenterFactory;
import com.seldaren.kratos.presenter.UserLivePresenter;
import com.seldaren.kratos.view.fragment.LiveDetailListFragment;
import com.seldaren.kratos.view.fragment.LiveDetailListFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveDetailListFragmentComponent implements LiveDetailListFragmentSubcomponent {
    private Provider<UserLivePresenter> presenterProvider;
    private MembersInjector<LiveDetailListFragment> liveDetailListFragmentMembersInjector;

    private LiveDetailListFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // DoubleCheck wraps the factory so the module's presenter method runs on the first get()
        // and later calls return that object. This line must come before the injector is created,
        // because the injector captures this provider.
        presenterProvider = dagger.internal.DoubleCheck.provider(LiveDetailListPresenterFactory.create(builder.liveDetailListFragmentModule));
        liveDetailListFragmentMembersInjector = LiveDetailListFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public LiveDetailListFragment inject(LiveDetailListFragment fragment) {
        liveDetailListFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public UserLivePresenter presenter() {
        return presenterProvider.get();
    }

    public static final class Builder {
        private LiveDetailListFragmentModule liveDetailListFragmentModule;

        private Builder() {}

        public LiveDetailListFragmentSubcomponent build() {
            if (liveDetailListFragmentModule == null) {
                // A missing module is rejected here rather than letting a null reach the factory
                // inside initialize.
                throw new IllegalStateException(LiveDetailListFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new LiveDetailListFragmentComponent(this);
        }

        public Builder liveDetailListFragmentModule(LiveDetailListFragmentModule liveDetailListFragmentModule) {
            this.liveDetailListFragmentModule = Preconditions.checkNotNull(liveDetailListFragmentModule);
            return this;
        }
    }
}
