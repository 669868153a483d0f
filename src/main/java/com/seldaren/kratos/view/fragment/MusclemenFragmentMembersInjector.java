/*
 * Supplies a MusclemenFragment with a PermassistPresenter pulled from a Dagger Provider. Member
 * injection goes through injectFragment, which throws NullPointerException for a null fragment and
 * otherwise sets presenter from provider.get(). The static injectPresenter performs the same
 * assignment with an explicit provider and no null check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.PermassistPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusclemenFragmentMembersInjector implements MembersInjector<MusclemenFragment> {
  private final Provider<PermassistPresenter> provider;

  public MusclemenFragmentMembersInjector(Provider<PermassistPresenter> provider) {
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MusclemenFragment> create(Provider<PermassistPresenter> provider) {
    return new MusclemenFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(MusclemenFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(MusclemenFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on each injection; the provider's scope decides whether the same presenter comes
    // back.
    instance.presenter = provider.get();
  }

  public static void injectPresenter(MusclemenFragment instance, Provider<PermassistPresenter> provider) {
    instance.presenter = provider.get();
  }
}
