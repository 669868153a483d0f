/*
 * Turns ExploreModule.provideExploreFragment() into a Factory of ExploreFragment; every get()
 * returns the module's stored fragment.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.ExploreFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreModule_ProvideExploreFragmentFactory implements Factory<ExploreFragment> {
    private final ExploreModule module;

    public ExploreModule_ProvideExploreFragmentFactory(ExploreModule module) {
        // This check runs only with JVM assertions enabled; without them a null module is accepted
        // and the first get() throws a NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public ExploreFragment get() {
        return Preconditions.checkNotNull(
                module.provideExploreFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ExploreFragment> create(ExploreModule module) {
        return new ExploreModule_ProvideExploreFragmentFactory(module);
    }
}
