/*
 * Fills InviteFragment's invitePresenter from a provider, either through injectMembers, which
 * rejects a null fragment, or through the static injectPresenter, which skips that check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.InvitePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InviteFragmentMembersInjector implements MembersInjector<InviteFragment> {
  private final Provider<InvitePresenter> presenterProvider;

  public InviteFragmentMembersInjector(Provider<InvitePresenter> presenterProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteFragment> create(Provider<InvitePresenter> presenterProvider) {  
      return new InviteFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so each fragment receives whatever the provider hands out
    // at that moment.
    instance.invitePresenter = presenterProvider.get();
  }

  public static void injectPresenter(InviteFragment instance, Provider<InvitePresenter> presenterProvider) {
    instance.invitePresenter = presenterProvider.get();
  }
}
