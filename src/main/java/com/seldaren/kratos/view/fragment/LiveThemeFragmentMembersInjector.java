/*
 * Fills LiveThemeFragment's presenter field from a provider, either through the instance injector
 * or through the static helper that takes the provider directly.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.LiveThemePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveThemeFragmentMembersInjector implements MembersInjector {
    private final Provider<LiveThemePresenter> presenterProvider;

    @Override
    public void injectMembers(Object instance){
        // The raw Object is cast, so passing another fragment type throws ClassCastException
        // before any injection happens.
        injectFragment((LiveThemeFragment) instance);
    }

    public LiveThemeFragmentMembersInjector(Provider<LiveThemePresenter> presenterProvider) {
        // The assert only fires when assertions are enabled; without them a null provider surfaces
        // as NullPointerException on the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LiveThemeFragment> create(Provider<LiveThemePresenter> presenterProvider) {
        return new LiveThemeFragmentMembersInjector(presenterProvider);
    }

    public void injectFragment(LiveThemeFragment instance){
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
    }

    /**
     * Unlike the instance method, this overload skips the explicit null check on instance.
     */
    public static void injectFragment(LiveThemeFragment instance, Provider<LiveThemePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
