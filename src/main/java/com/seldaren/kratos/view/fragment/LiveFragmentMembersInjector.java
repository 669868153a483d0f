/*
 * Dagger members injector that fills LiveFragment's presenter field from a Provider. Each
 * injection calls get() once, so whether fragments share one presenter depends on how the provider
 * is scoped.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.LiveFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveFragmentMembersInjector implements MembersInjector<LiveFragment> {
    private final Provider<LiveFragmentPresenter> presenterProvider;

    public LiveFragmentMembersInjector(Provider<LiveFragmentPresenter> presenterProvider) {
        // The assert is checked only when assertions are enabled; otherwise a null provider is
        // stored and the NullPointerException comes at the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LiveFragment> create(Provider<LiveFragmentPresenter> presenterProvider) {
        return new LiveFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LiveFragment liveFragment) {
        // A null fragment fails at once with an explicit message, before the provider is asked for
        // anything.
        if (liveFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        liveFragment.presenter = this.presenterProvider.get();
    }

    /**
     * Static variant that sets only this one field; with no null check, a null fragment throws on
     * the assignment.
     */
    public static void injectPresenter(LiveFragment liveFragment, Provider<LiveFragmentPresenter> presenterProvider) {
        liveFragment.presenter = presenterProvider.get();
    }
}
