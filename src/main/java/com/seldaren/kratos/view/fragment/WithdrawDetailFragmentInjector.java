/*
 * Assigns a WithdrawDetailPresenter from a Provider to a WithdrawDetailFragment's presenter field,
 * either via the MembersInjector returned by create or via the static injectWithProvider, which
 * needs no injector instance.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.WithdrawDetailPresenter;

public final class WithdrawDetailFragmentInjector
        implements dagger.MembersInjector<WithdrawDetailFragment> {
    private final javax.inject.Provider<WithdrawDetailPresenter> presenterProvider;

    public WithdrawDetailFragmentInjector(javax.inject.Provider<WithdrawDetailPresenter> presenterProvider) {
        // Enforced only when assertions are on.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(WithdrawDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() once per injection; injecting the same fragment again replaces its presenter
        // with whatever the provider returns at that time.
        instance.presenter = presenterProvider.get();
    }

    public static dagger.MembersInjector<WithdrawDetailFragment> create(javax.inject.Provider<WithdrawDetailPresenter> presenterProvider) {
        return new WithdrawDetailFragmentInjector(presenterProvider);
    }

    public static void injectWithProvider(WithdrawDetailFragment instance, javax.inject.Provider<WithdrawDetailPresenter> presenterProvider) {
     instance.presenter = presenterProvider.get();
  }

}
