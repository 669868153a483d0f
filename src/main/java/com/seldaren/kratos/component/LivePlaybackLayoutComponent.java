/*
 * Supplies a LivePlaybackPresenter to the LivePlaybackLayout view. The layout passes itself to
 * inject() after a component is built from a Builder holding a LivePlaybackLayoutModule.
 * initialize caches the presenter provider and builds the members injector from it, so the layout
 * and any presenter() caller share one presenter per component.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.LivePlaybackLayoutModule;
import com.seldaren.kratos.di.module.LivePlaybackLayoutPresenterFactory;
import com.seldaren.kratos.presenter.LivePlaybackPresenter;
import com.seldaren.kratos.view.customview.explore.LivePlaybackLayout;
import com.seldaren.kratos.view.customview.explore.LivePlaybackLayoutMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LivePlaybackLayoutComponent implements LivePlaybackLayoutSubcomponent {
    private Provider<LivePlaybackPresenter> presenterProvider;
    private MembersInjector<LivePlaybackLayout> livePlaybackLayoutMembersInjector;

    private LivePlaybackLayoutComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // DoubleCheck delays the factory call until the first get() and keeps its result, so the
        // presenter is not rebuilt on each request.
        presenterProvider = dagger.internal.DoubleCheck.provider(LivePlaybackLayoutPresenterFactory.create(builder.livePlaybackLayoutModule));
        livePlaybackLayoutMembersInjector = LivePlaybackLayoutMembersInjector.create(presenterProvider);
    }

    @Override
    public LivePlaybackLayout inject(LivePlaybackLayout layout) {
        livePlaybackLayoutMembersInjector.injectMembers(layout);
        return layout;
    }

    @Override
    public LivePlaybackPresenter presenter() {
        return presenterProvider.get();
    }

    public static final class Builder {
        private LivePlaybackLayoutModule livePlaybackLayoutModule;

        private Builder() {}

        public LivePlaybackLayoutSubcomponent build() {
            // The module has no default, so build() fails fast with IllegalStateException when the
            // setter was skipped.
            if (livePlaybackLayoutModule == null) {
                throw new IllegalStateException(LivePlaybackLayoutModule.class.getCanonicalName() + " must be set");
            }
            return new LivePlaybackLayoutComponent(this);
        }

        public Builder livePlaybackLayoutModule(LivePlaybackLayoutModule livePlaybackLayoutModule) {
            // The setter returns the Builder so setting the module and calling build() can be
            // chained.
            this.livePlaybackLayoutModule = Preconditions.checkNotNull(livePlaybackLayoutModule);
            return this;
        }
    }
}
