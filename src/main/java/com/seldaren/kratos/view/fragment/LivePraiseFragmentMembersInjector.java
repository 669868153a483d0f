/*
 * Supplies LivePraiseFragment with its presenter through Dagger's MembersInjector: the provider
 * given at construction is asked for a presenter each time injectMembers runs, and that value is
 * written straight into the fragment's presenter field.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.LivePraisePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LivePraiseFragmentMembersInjector implements MembersInjector<LivePraiseFragment> {
  private final Provider<LivePraisePresenter> presenterProvider;

  public LivePraiseFragmentMembersInjector(Provider<LivePraisePresenter> presenterProvider) {
    // The assert only fires when Java assertions are enabled; otherwise a null provider fails
    // later, at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LivePraiseFragment> create(Provider<LivePraisePresenter> presenterProvider) {
    return new LivePraiseFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LivePraiseFragment instance) {
    if (instance == null) {
      // A null fragment is rejected before the provider is asked for anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = this.presenterProvider.get();
  }

  public static void injectPresenter(LivePraiseFragment instance, Provider<LivePraisePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
