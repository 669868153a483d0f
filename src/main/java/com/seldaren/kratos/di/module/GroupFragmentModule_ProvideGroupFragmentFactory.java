/*
 * Adapts GroupFragmentModule.provideGroupFragment to the Factory interface, fetching the fragment
 * through the module on every get.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.GroupFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupFragmentModule_ProvideGroupFragmentFactory
        implements Factory<GroupFragment> {
    private final GroupFragmentModule module;

    public GroupFragmentModule_ProvideGroupFragmentFactory(
            GroupFragmentModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public GroupFragment get() {
        // A null fragment becomes a NullPointerException carrying this message rather than a null
        // injection.
        return Preconditions.checkNotNull(
                module.provideGroupFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GroupFragment> create(
            GroupFragmentModule module) {
        return new GroupFragmentModule_ProvideGroupFragmentFactory(module);
    }
}
