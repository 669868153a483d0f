/*
 * Supplies DiscoverFragment's presenter field from a DiscoverPresenter provider for Dagger,
 * through either injectMembers on an instance made by create or the static injectPresenter. Both
 * take one presenter from the provider per call.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.DiscoverPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragmentMembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<DiscoverPresenter> presenterProvider;

  public DiscoverFragmentMembersInjector(Provider<DiscoverPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscoverFragment> create(Provider<DiscoverPresenter> presenterProvider) {
    return new DiscoverFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs at each injection, so whether fragments share one presenter depends on the
    // provider's binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(DiscoverFragment instance, Provider<DiscoverPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
