/*
 * Injects an EventPresenter into a WithdrawRecordFragment's presenter field, taking it from the
 * Provider given at construction or, in injectWithProvider, from a provider passed with each call.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.EventPresenter;

public final class WithdrawRecordFragmentInjector
        implements dagger.MembersInjector<WithdrawRecordFragment> {
    private final javax.inject.Provider<EventPresenter> presenterProvider;

    public WithdrawRecordFragmentInjector(javax.inject.Provider<EventPresenter> presenterProvider) {
        // Checked only with assertions enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(WithdrawRecordFragment instance) {
        // Rejects a null fragment with a descriptive NullPointerException before the provider is
        // asked for anything, so get() is not called for nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static dagger.MembersInjector<WithdrawRecordFragment> create(javax.inject.Provider<EventPresenter> presenterProvider) {
        return new WithdrawRecordFragmentInjector(presenterProvider);
    }

    public static void injectWithProvider(WithdrawRecordFragment instance, javax.inject.Provider<EventPresenter> presenterProvider) {
     instance.presenter = presenterProvider.get();
  }

}
