/*
 * Adapts GroupCessionFragmentModule.provideGroupCessionFragment to the Factory interface; every
 * get calls the module and returns the fragment it holds.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.GroupCessionFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupCessionFragmentModule_ProvideGroupCessionFragmentFactory
        implements Factory<GroupCessionFragment> {
    private final GroupCessionFragmentModule module;

    public GroupCessionFragmentModule_ProvideGroupCessionFragmentFactory(
            GroupCessionFragmentModule module) {
        // Enforced only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public GroupCessionFragment get() {
        // If that fragment is null, get throws NullPointerException with this message instead of
        // injecting null.
        return Preconditions.checkNotNull(
                module.provideGroupCessionFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GroupCessionFragment> create(
            GroupCessionFragmentModule module) {
        return new GroupCessionFragmentModule_ProvideGroupCessionFragmentFactory(module);
    }
}
