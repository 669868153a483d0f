/*
 * Supplies LiveTaskCenterFragment with its presenter: each injection calls the provider's get and
 * stores the result in the fragment's presenter field. Dagger can use the instance form through
 * the MembersInjector interface, or the static form with an explicit provider.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.LiveTaskCenterPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveTaskCenterFragmentMembersInjector implements MembersInjector {
    private final Provider<LiveTaskCenterPresenter> presenterProvider;

    @Override
    public void injectMembers(Object instance){
        // The raw interface hands over an Object, and the cast throws ClassCastException for
        // anything that is not a LiveTaskCenterFragment.
        injectFragment((LiveTaskCenterFragment) instance);
    }

    public LiveTaskCenterFragmentMembersInjector(Provider<LiveTaskCenterPresenter> presenterProvider) {
        // This check only runs when Java assertions are enabled, so otherwise a null provider
        // fails later, at the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LiveTaskCenterFragment> create(Provider<LiveTaskCenterPresenter> presenterProvider) {
        return new LiveTaskCenterFragmentMembersInjector(presenterProvider);
    }

    public void injectFragment(LiveTaskCenterFragment instance){
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
    }

    /**
     * No null check here; a null instance fails with NullPointerException on the field write,
     * after get has already run.
     */
    public static void injectFragment(LiveTaskCenterFragment instance, Provider<LiveTaskCenterPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
