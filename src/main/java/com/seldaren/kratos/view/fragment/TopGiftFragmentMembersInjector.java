/*
 * Assigns a TopGiftTabsPresenter from the held Provider to a TopGiftFragment's presenter field.
 * injectMembers takes an Object, casts it to TopGiftFragment and calls injectFragment, which
 * rejects null with NullPointerException. The static injectPresenter takes its own Provider and
 * skips the null check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.TopGiftTabsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopGiftFragmentMembersInjector implements MembersInjector {
  private final Provider<TopGiftTabsPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((TopGiftFragment) instance);
  }

  public TopGiftFragmentMembersInjector(Provider<TopGiftTabsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopGiftFragment> create(Provider<TopGiftTabsPresenter> presenterProvider) {
    return new TopGiftFragmentMembersInjector(presenterProvider);
  }

  public void injectFragment(TopGiftFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider decides whether each injection gets a new presenter or a shared one.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TopGiftFragment instance, Provider<TopGiftTabsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
