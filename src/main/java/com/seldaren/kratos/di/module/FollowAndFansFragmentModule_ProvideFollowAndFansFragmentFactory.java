/*
 * Adapts FollowAndFansFragmentModule.provideFollowAndFansFragment to the Factory interface. The
 * factory keeps only the module reference and reads the fragment through it on every get.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.FollowAndFansFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowAndFansFragmentModule_ProvideFollowAndFansFragmentFactory
        implements Factory<FollowAndFansFragment> {
    private final FollowAndFansFragmentModule module;

    public FollowAndFansFragmentModule_ProvideFollowAndFansFragmentFactory(
            FollowAndFansFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FollowAndFansFragment get() {
        // Turns a null fragment into an immediate NullPointerException with this message, so this
        // binding never injects null.
        return Preconditions.checkNotNull(
                module.provideFollowAndFansFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FollowAndFansFragment> create(
            FollowAndFansFragmentModule module) {
        return new FollowAndFansFragmentModule_ProvideFollowAndFansFragmentFactory(module);
    }
}
