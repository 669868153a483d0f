/*
 * Wraps LiveDetailListFragmentModule.providePresenter() as a Factory of UserLivePresenter,
 * delegating on every get().
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.UserLivePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveDetailListPresenterFactory implements Factory<UserLivePresenter> {
    private final LiveDetailListFragmentModule module;

    public LiveDetailListPresenterFactory(LiveDetailListFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UserLivePresenter get() {
        // Each call builds a new UserLivePresenter attached to the module's fragment, so this
        // factory alone never shares one; a null return would throw with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserLivePresenter> create(LiveDetailListFragmentModule module) {
        return new LiveDetailListPresenterFactory(module);
    }
}
