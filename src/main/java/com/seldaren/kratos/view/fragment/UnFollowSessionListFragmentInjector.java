/*
 * Supplies an UnFollowSessionListFragment's presenter field from a Provider of
 * SessionListPresenter, either through the MembersInjector built by create or through the static
 * injectWithProvider. Each injection asks the provider anew, so whether fragments share a
 * presenter depends on that provider.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.SessionListPresenter;

public final class UnFollowSessionListFragmentInjector
        implements dagger.MembersInjector<UnFollowSessionListFragment> {
    private final javax.inject.Provider<SessionListPresenter> presenterProvider;

    public UnFollowSessionListFragmentInjector(javax.inject.Provider<SessionListPresenter> presenterProvider) {
        // Evaluated only when Java assertions are enabled; otherwise a null provider is stored and
        // fails later at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(UnFollowSessionListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static dagger.MembersInjector<UnFollowSessionListFragment> create(javax.inject.Provider<SessionListPresenter> presenterProvider) {
        return new UnFollowSessionListFragmentInjector(presenterProvider);
    }

    public static void injectWithProvider(UnFollowSessionListFragment instance, javax.inject.Provider<SessionListPresenter> presenterProvider) {
     instance.presenter = presenterProvider.get();
  }

}
