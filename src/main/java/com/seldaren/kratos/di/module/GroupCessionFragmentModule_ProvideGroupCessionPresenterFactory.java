/*
 * Adapts GroupCessionFragmentModule.provideGroupCessionPresenter to the Factory interface. Since
 * nothing is cached here, each get returns a newly attached GroupCessionPresenter.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.GroupCessionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupCessionFragmentModule_ProvideGroupCessionPresenterFactory
        implements Factory<GroupCessionPresenter> {
    private final GroupCessionFragmentModule module;

    public GroupCessionFragmentModule_ProvideGroupCessionPresenterFactory(
            GroupCessionFragmentModule module) {
        // Checked only with assertions enabled. A null module otherwise fails on the first get
        // with NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public GroupCessionPresenter get() {
        // The presenter comes from new, so this check passes whenever the module is present.
        return Preconditions.checkNotNull(
                module.provideGroupCessionPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GroupCessionPresenter> create(
            GroupCessionFragmentModule module) {
        return new GroupCessionFragmentModule_ProvideGroupCessionPresenterFactory(module);
    }
}
