/*
 * Fills a WelcomeFragment's presenter field from a Provider of WelcomeFragmentPresenter, calling
 * get() on each injection.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.WelcomeFragmentPresenter;

public final class WelcomeFragmentInjector implements dagger.MembersInjector<WelcomeFragment> {
    private final javax.inject.Provider<WelcomeFragmentPresenter> presenterProvider;

    public WelcomeFragmentInjector(javax.inject.Provider<WelcomeFragmentPresenter> presenterProvider) {
        // Checked only when assertions are enabled at runtime.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(WelcomeFragment instance) {
        // The explicit check gives a clear message; injectWithProvider has none and fails with a
        // plain NullPointerException on the field write instead.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static dagger.MembersInjector<WelcomeFragment> create(javax.inject.Provider<WelcomeFragmentPresenter> presenterProvider) {
        return new WelcomeFragmentInjector(presenterProvider);
    }

    public static void injectWithProvider(WelcomeFragment instance, javax.inject.Provider<WelcomeFragmentPresenter> presenterProvider) {
     instance.presenter = presenterProvider.get();
  }

}
