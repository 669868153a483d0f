/*
 * Supplies a LivePraisePresenter to LivePraiseFragment. A LivePraiseFragmentModule on the Builder
 * feeds LivePraisePresenterFactory, whose result is cached and given to the fragment's members
 * injector. inject() fills the fragment and returns it; presenter() returns the cached presenter,
 * which is created once per component instance.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.LivePraiseFragmentModule;
import com.seldaren.kratos.di.module.LivePraisePresenterFactory;
import com.seldaren.kratos.presenter.LivePraisePresenter;
import com.seldaren.kratos.view.fragment.LivePraiseFragment;
import com.seldaren.kratos.view.fragment.LivePraiseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LivePraiseFragmentComponent implements LivePraiseFragmentSubcomponent {
    private Provider<LivePraisePresenter> presenterProvider;
    private MembersInjector<LivePraiseFragment> livePraiseFragmentMembersInjector;

    private LivePraiseFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // Assigned first because the injector on the next line is built from this provider.
        presenterProvider = dagger.internal.DoubleCheck.provider(LivePraisePresenterFactory.create(builder.livePraiseFragmentModule));
        livePraiseFragmentMembersInjector = LivePraiseFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public LivePraiseFragment inject(LivePraiseFragment fragment) {
        // Injection reads from the cached provider, so injecting two fragments with one component
        // uses one presenter instance for both.
        livePraiseFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public LivePraisePresenter presenter() {
        return presenterProvider.get();
    }

    public static final class Builder {
        private LivePraiseFragmentModule livePraiseFragmentModule;

        private Builder() {}

        public LivePraiseFragmentSubcomponent build() {
            // A Builder that never received a module cannot build; this throws
            // IllegalStateException rather than building a component with a null module.
            if (livePraiseFragmentModule == null) {
                throw new IllegalStateException(LivePraiseFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new LivePraiseFragmentComponent(this);
        }

        public Builder livePraiseFragmentModule(LivePraiseFragmentModule livePraiseFragmentModule) {
            this.livePraiseFragmentModule = Preconditions.checkNotNull(livePraiseFragmentModule);
            return this;
        }
    }
}
