/*
 * Forwards each get() to InviteModule.provideInviteFragment(), giving a Factory of InviteFragment
 * that returns the fragment held by the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.InviteFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteModule_ProvideInviteFragmentFactory implements Factory<InviteFragment> {
    private final InviteModule module;

    public InviteModule_ProvideInviteFragmentFactory(InviteModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public InviteFragment get() {
        // Fails with a NullPointerException and this message if the module holds a null fragment,
        // since its constructor never checks it.
        return Preconditions.checkNotNull(
                module.provideInviteFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InviteFragment> create(InviteModule module) {
        return new InviteModule_ProvideInviteFragmentFactory(module);
    }
}
