/*
 * Sets a HomeFragment's presenter field, typed LiveInPresenter, from a Dagger Provider, either
 * through an injector built by create or through the static injectPresenter. Each injection calls
 * get() once.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.LiveInPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<LiveInPresenter> presenterProvider;

  public HomeFragmentMembersInjector(Provider<LiveInPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Rejects a null fragment before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<HomeFragment> create(Provider<LiveInPresenter> presenterProvider) {
    return new HomeFragmentMembersInjector(presenterProvider);
  }

  public static void injectPresenter(HomeFragment instance, Provider<LiveInPresenter> presenterProvider) {
    // No null check on instance on this static path.
    instance.presenter = presenterProvider.get();
  }
}
