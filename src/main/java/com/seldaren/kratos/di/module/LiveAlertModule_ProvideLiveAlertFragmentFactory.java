/*
 * Adapts LiveAlertModule.provideLiveAlertFragment() to a Factory of LiveAlertFragment that returns
 * the module's stored fragment on every get().
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.LiveAlertFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveAlertModule_ProvideLiveAlertFragmentFactory implements Factory<LiveAlertFragment> {
    private final LiveAlertModule module;

    public LiveAlertModule_ProvideLiveAlertFragmentFactory(LiveAlertModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveAlertFragment get() {
        // Turns a null fragment held by the module into a NullPointerException with this message
        // instead of injecting null.
        return Preconditions.checkNotNull(
                module.provideLiveAlertFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveAlertFragment> create(LiveAlertModule module) {
        return new LiveAlertModule_ProvideLiveAlertFragmentFactory(module);
    }
}
