/*
 * Supplies a LiveInHotPresenter to the LiveInHotLayout view instead of a fragment. The layout
 * calls inject() with itself after a component is built from a Builder carrying a
 * LiveInHotLayoutModule. The presenter provider is cached, so the presenter injected into the
 * layout and the one from presenter() come from one provider and are created once per component.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.LiveInHotLayoutModule;
import com.seldaren.kratos.di.module.LiveInHotLayoutPresenterFactory;
import com.seldaren.kratos.presenter.LiveInHotPresenter;
import com.seldaren.kratos.view.customview.explore.LiveInHotLayout;
import com.seldaren.kratos.view.customview.explore.LiveInHotLayoutMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveInHotLayoutComponent implements LiveInHotLayoutSubcomponent {
    private Provider<LiveInHotPresenter> presenterProvider;
    private MembersInjector<LiveInHotLayout> liveInHotLayoutMembersInjector;

    private LiveInHotLayoutComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // The provider must be set before the injector is created on the next line, since the
        // injector keeps a reference to it.
        presenterProvider = dagger.internal.DoubleCheck.provider(LiveInHotLayoutPresenterFactory.create(builder.liveInHotLayoutModule));
        liveInHotLayoutMembersInjector = LiveInHotLayoutMembersInjector.create(presenterProvider);
    }

    @Override
    public LiveInHotLayout inject(LiveInHotLayout layout) {
        // The layout is returned after injection so a caller can chain calls on it.
        liveInHotLayoutMembersInjector.injectMembers(layout);
        return layout;
    }

    @Override
    public LiveInHotPresenter presenter() {
        return presenterProvider.get();
    }

    public static final class Builder {
        private LiveInHotLayoutModule liveInHotLayoutModule;

        private Builder() {}

        public LiveInHotLayoutSubcomponent build() {
            if (liveInHotLayoutModule == null) {
                throw new IllegalStateException(LiveInHotLayoutModule.class.getCanonicalName() + " must be set");
            }
            return new LiveInHotLayoutComponent(this);
        }

        public Builder liveInHotLayoutModule(LiveInHotLayoutModule liveInHotLayoutModule) {
            this.liveInHotLayoutModule = Preconditions.checkNotNull(liveInHotLayoutModule);
            return this;
        }
    }
}
