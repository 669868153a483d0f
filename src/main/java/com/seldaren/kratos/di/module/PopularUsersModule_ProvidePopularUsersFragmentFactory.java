/*
 * Dagger Factory that returns the PopularUsersFragment stored in PopularUsersModule by calling
 * providePopularUsersFragment() on each get(); create() wraps the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.PopularUsersFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PopularUsersModule_ProvidePopularUsersFragmentFactory implements Factory<PopularUsersFragment> {
    private final PopularUsersModule module;

    public PopularUsersModule_ProvidePopularUsersFragmentFactory(PopularUsersModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PopularUsersFragment get() {
        // The same stored fragment comes back every time, so the null check fails only when the
        // module was constructed with a null view.
        return Preconditions.checkNotNull(
                module.providePopularUsersFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PopularUsersFragment> create(PopularUsersModule module) {
        return new PopularUsersModule_ProvidePopularUsersFragmentFactory(module);
    }
}
