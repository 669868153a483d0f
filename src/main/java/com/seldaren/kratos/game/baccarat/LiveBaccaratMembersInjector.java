/*
 * Supplies the fragment's presenter field from a Dagger Provider. The injector keeps the provider
 * and calls get on each injection, so the presenter instance comes from the provider's own scope
 * rules.
 */
package com.seldaren.kratos.game.baccarat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveBaccaratMembersInjector implements MembersInjector<LiveBaccaratGameFragment> {
    private final Provider<BaccaratPresenter> presenterProvider;

    public LiveBaccaratMembersInjector(Provider<BaccaratPresenter> presenterProvider) {
        // The assert only runs when assertions are enabled, so with them off a null provider is
        // stored and fails later at get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LiveBaccaratGameFragment> create(Provider<BaccaratPresenter> presenterProvider) {
        return new LiveBaccaratMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        if (liveBaccaratGameFragment == null) {
            // A null fragment is rejected before the provider is asked for a presenter.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get once per injection, so injecting twice may give a new or the same presenter
        // depending on the provider.
        liveBaccaratGameFragment.presenter = this.presenterProvider.get();
    }

    /**
     * Static form of the same field write that takes the provider per call, with no null check on
     * the fragment.
     */
    public static void injectFragmentWithProvider(LiveBaccaratGameFragment liveBaccaratGameFragment, Provider<BaccaratPresenter> presenterProvider) {
        liveBaccaratGameFragment.presenter = presenterProvider.get();
    }
}
