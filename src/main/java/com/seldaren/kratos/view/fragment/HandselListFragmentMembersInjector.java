/*
 * Injects a HandselPresenter into the presenter field of a HandselListFragment, using a Dagger
 * Provider either through an injector made by create or through the static injectPresenter. One
 * get() happens per injection.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.HandselPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HandselListFragmentMembersInjector implements MembersInjector<HandselListFragment> {
  private final Provider<HandselPresenter> presenterProvider;

  public HandselListFragmentMembersInjector(Provider<HandselPresenter> presenterProvider) {
    // Enforced only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HandselListFragment instance) {
    // A null fragment is refused before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<HandselListFragment> create(Provider<HandselPresenter> presenterProvider) {
    return new HandselListFragmentMembersInjector(presenterProvider);
  }

  public static void injectPresenter(HandselListFragment instance, Provider<HandselPresenter> presenterProvider) {
    // Writes the field directly with no check that instance is non-null.
    instance.presenter = presenterProvider.get();
  }
}
