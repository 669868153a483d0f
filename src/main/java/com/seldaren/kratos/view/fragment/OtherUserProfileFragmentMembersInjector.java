/*
 * Injects a UserProfilePresenter from a Dagger Provider into an OtherUserProfileFragment's
 * presenter field. injectMembers delegates to injectFragment, which throws NullPointerException
 * for a null fragment before calling the provider. The static injectPresenter makes the same
 * assignment with a caller-supplied provider and no null check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.UserProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherUserProfileFragmentMembersInjector implements MembersInjector<OtherUserProfileFragment> {
  private final Provider<UserProfilePresenter> provider;

  public OtherUserProfileFragmentMembersInjector(Provider<UserProfilePresenter> provider) {
    // Checked only when assertions are enabled, so a null provider may otherwise fail at the first
    // injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<OtherUserProfileFragment> create(Provider<UserProfilePresenter> provider) {
    return new OtherUserProfileFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(OtherUserProfileFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(OtherUserProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection; the provider's scope decides whether presenters are
    // shared.
    instance.presenter = provider.get();
  }

  public static void injectPresenter(OtherUserProfileFragment instance, Provider<UserProfilePresenter> provider) {
    instance.presenter = provider.get();
  }
}
