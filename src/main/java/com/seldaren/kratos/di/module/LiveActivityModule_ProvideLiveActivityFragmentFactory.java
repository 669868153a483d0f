/*
 * Makes LiveActivityModule.provideLiveActivityFragment() available as a Factory of
 * LiveActivityFragment; get() returns the module's stored fragment each time.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.LiveActivityFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveActivityModule_ProvideLiveActivityFragmentFactory implements Factory<LiveActivityFragment> {
    private final LiveActivityModule module;

    public LiveActivityModule_ProvideLiveActivityFragmentFactory(LiveActivityModule module) {
        // Only active with JVM assertions enabled; without them a null module passes and the first
        // get() throws a NullPointerException from the method call.
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveActivityFragment get() {
        return Preconditions.checkNotNull(
                module.provideLiveActivityFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveActivityFragment> create(LiveActivityModule module) {
        return new LiveActivityModule_ProvideLiveActivityFragmentFactory(module);
    }
}
