/*
 * Adapts FollowAndFansFragmentModule.provideFollowAndFansPresenter to the Factory interface. It
 * adds no caching, so two get calls produce two separately attached presenters.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.FollowAndFansFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowAndFansFragmentModule_ProvideFollowAndFansPresenterFactory
        implements Factory<FollowAndFansFragmentPresenter> {
    private final FollowAndFansFragmentModule module;

    public FollowAndFansFragmentModule_ProvideFollowAndFansPresenterFactory(
            FollowAndFansFragmentModule module) {
        // Checked only when Java assertions are enabled. Otherwise a null module is kept, and the
        // first get fails with NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public FollowAndFansFragmentPresenter get() {
        return Preconditions.checkNotNull(
                module.provideFollowAndFansPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FollowAndFansFragmentPresenter> create(
            FollowAndFansFragmentModule module) {
        return new FollowAndFansFragmentModule_ProvideFollowAndFansPresenterFactory(module);
    }
}
