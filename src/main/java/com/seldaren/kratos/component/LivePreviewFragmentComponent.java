/*
 * Supplies a LivePreviewPresenter to LivePreviewFragment. The Builder requires a
 * LivePreviewFragmentModule, build() checks it, and the component then creates a cached presenter
 * provider and an injector built from it. inject() and presenter() share that provider, so they
 * see one presenter for each component instance.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.LivePreviewFragmentModule;
import com.seldaren.kratos.di.module.LivePreviewPresenterFactory;
import com.seldaren.kratos.presenter.LivePreviewPresenter;
import com.seldaren.kratos.view.fragment.LivePreviewFragment;
import com.seldaren.kratos.view.fragment.LivePreviewMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LivePreviewFragmentComponent implements LivePreviewFragmentSubcomponent {
    private Provider<LivePreviewPresenter> presenterProvider;
    private MembersInjector<LivePreviewFragment> livePreviewFragmentMembersInjector;

    private LivePreviewFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // The first get() calls LivePreviewPresenterFactory with the module, and DoubleCheck
        // returns that same presenter on every later get().
        presenterProvider = dagger.internal.DoubleCheck.provider(LivePreviewPresenterFactory.create(builder.livePreviewFragmentModule));
        // The injector is named LivePreviewMembersInjector, without "Fragment", and is given the
        // cached provider rather than the raw factory.
        livePreviewFragmentMembersInjector = LivePreviewMembersInjector.create(presenterProvider);
    }

    @Override
    public LivePreviewFragment inject(LivePreviewFragment fragment) {
        livePreviewFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public LivePreviewPresenter presenter() {
        return presenterProvider.get();
    }

    public static final class Builder {
        private LivePreviewFragmentModule livePreviewFragmentModule;

        private Builder() {}

        public LivePreviewFragmentSubcomponent build() {
            if (livePreviewFragmentModule == null) {
                throw new IllegalStateException(LivePreviewFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new LivePreviewFragmentComponent(this);
        }

        public Builder livePreviewFragmentModule(LivePreviewFragmentModule livePreviewFragmentModule) {
            // checkNotNull throws NullPointerException on a null argument, so the field is never
            // set to null here.
            this.livePreviewFragmentModule = Preconditions.checkNotNull(livePreviewFragmentModule);
            return this;
        }
    }
}
