/*
 * Supplies a HotFeedPresenter to LiveInHotFragment. The Builder holds the one required module;
 * build() rejects a missing module and otherwise constructs the component, which creates the
 * cached presenter provider and then the members injector. inject() and presenter() both draw on
 * that provider, so they see one presenter for the life of this component.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.LiveInHotFragmentModule;
import com.seldaren.kratos.di.module.LiveInHotPresenterFactory;
import com.seldaren.kratos.presenter.HotFeedPresenter;
import com.seldaren.kratos.view.fragment.LiveInHotFragment;
import com.seldaren.kratos.view.fragment.LiveInHotFragmentInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveInHotFragmentComponent implements LiveInHotFragmentSubcomponent {
    private Provider<HotFeedPresenter> presenterProvider;
    private MembersInjector<LiveInHotFragment> liveInHotFragmentMembersInjector;

    private LiveInHotFragmentComponent(Builder builder) {
        assert builder != null;
        // The assert only runs when the JVM has assertions enabled; builder() and build() already
        // ensure a non-null Builder reaches here.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // The presenter is built lazily: the module's factory is not called until the first get(),
        // through either presenter() or injection.
        presenterProvider = dagger.internal.DoubleCheck.provider(LiveInHotPresenterFactory.create(builder.liveInHotFragmentModule));
        liveInHotFragmentMembersInjector = LiveInHotFragmentInjector.create(presenterProvider);
    }

    @Override
    public LiveInHotFragment inject(LiveInHotFragment fragment) {
        liveInHotFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public HotFeedPresenter presenter() {
        return presenterProvider.get();
    }

    public static final class Builder {
        private LiveInHotFragmentModule liveInHotFragmentModule;

        private Builder() {}

        public LiveInHotFragmentSubcomponent build() {
            if (liveInHotFragmentModule == null) {
                throw new IllegalStateException(LiveInHotFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new LiveInHotFragmentComponent(this);
        }

        public Builder liveInHotFragmentModule(LiveInHotFragmentModule liveInHotFragmentModule) {
            this.liveInHotFragmentModule = Preconditions.checkNotNull(liveInHotFragmentModule);
            return this;
        }
    }
}
