/*
 * Dagger member injector that fills the fragment's presenter field from a Provider. injectMembers
 * is the untyped entry point and delegates to the instance injectFields; the static injectFields
 * does the same assignment for a caller holding its own Provider.
 */
package com.seldaren.kratos.game.tenflight;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveTenFlightGameFragmentMembersInjector implements MembersInjector {
    private final Provider<TenFlightPresenter> presenterProvider;

    @Override
    public void injectMembers(Object obj) {
        injectFields((LiveTenFlightGameFragment) obj);
    }

    public LiveTenFlightGameFragmentMembersInjector(Provider<TenFlightPresenter> presenterProvider) {
        // The assert is checked only when assertions are enabled; otherwise a null provider is
        // stored and fails later at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LiveTenFlightGameFragment> create(Provider<TenFlightPresenter> presenterProvider) {
        return new LiveTenFlightGameFragmentMembersInjector(presenterProvider);
    }

    public void injectFields(LiveTenFlightGameFragment liveTenFlightGameFragment) {
        if (liveTenFlightGameFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on each injection, so its scope decides whether fragments
        // share one presenter.
        liveTenFlightGameFragment.presenter = this.presenterProvider.get();
    }

    /**
     * No null check: a null fragment fails with a plain NullPointerException at the assignment.
     */
    public static void injectFields(LiveTenFlightGameFragment liveTenFlightGameFragment, Provider<TenFlightPresenter> presenterProvider) {
        liveTenFlightGameFragment.presenter = presenterProvider.get();
    }
}
