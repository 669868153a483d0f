/*
 * Dagger members injector that fills SplashFragment.splashPresenter from a
 * Provider<SplashPresenter>. It calls get on every injection, so whether a fragment gets a shared
 * or a new presenter depends on that provider.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragmentMembersInjector implements MembersInjector<SplashFragment> {
    private final Provider<SplashPresenter> presenterProvider;

    public SplashFragmentMembersInjector(Provider<SplashPresenter> presenterProvider) {
        // The assert runs only when Java assertions are enabled; otherwise a null provider
        // surfaces later as a NullPointerException on injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SplashFragment> create(Provider<SplashPresenter> provider) {
        return new SplashFragmentMembersInjector(provider);
    }

    /**
     * Same assignment as injectMembers, using the provider passed in and with no null check on the
     * fragment.
     */
    public static void injectFragmentWithProvider(SplashFragment fragment, Provider<SplashPresenter> provider) {
        fragment.splashPresenter = provider.get();
    }

    @Override
    public void injectMembers(SplashFragment fragment) {
        if (fragment != null) {
            fragment.splashPresenter = presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
