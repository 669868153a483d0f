/*
 * Injects a CurrencyRechargePresenter into LiveTrumpetFragment's presenter field, by calling the
 * provider's get once for each injection. The static helper and the instance method do the same
 * assignment.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.CurrencyRechargePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveTrumpetFragmentMembersInjector implements MembersInjector {
    private final Provider<CurrencyRechargePresenter> presenterProvider;

    @Override
    public void injectMembers(Object instance){
        // The Object argument is cast, so any non-LiveTrumpetFragment throws ClassCastException.
        injectFragment((LiveTrumpetFragment) instance);
    }

    public LiveTrumpetFragmentMembersInjector(Provider<CurrencyRechargePresenter> presenterProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider fails on the
        // first get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LiveTrumpetFragment> create(Provider<CurrencyRechargePresenter> presenterProvider) {
        return new LiveTrumpetFragmentMembersInjector(presenterProvider);
    }

    /**
     * This overload does no null check of its own; a null instance throws NullPointerException on
     * assignment.
     */
    public static void injectFragment(LiveTrumpetFragment instance, Provider<CurrencyRechargePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public void injectFragment(LiveTrumpetFragment instance){
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
    }
}
