/*
 * Adapts GroupFragmentModule.provideGroupPresenter to the Factory interface. Each get calls the
 * module, which builds and attaches a new GroupPresenter.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.GroupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupFragmentModule_ProvideGroupPresenterFactory
        implements Factory<GroupPresenter> {
    private final GroupFragmentModule module;

    public GroupFragmentModule_ProvideGroupPresenterFactory(
            GroupFragmentModule module) {
        // Runs only with assertions enabled. Without them, a null module fails at the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public GroupPresenter get() {
        return Preconditions.checkNotNull(
                module.provideGroupPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GroupPresenter> create(
            GroupFragmentModule module) {
        return new GroupFragmentModule_ProvideGroupPresenterFactory(module);
    }
}
