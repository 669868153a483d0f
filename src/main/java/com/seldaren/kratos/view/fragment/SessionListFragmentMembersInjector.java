/*
 * Dagger members injector that sets SessionListFragment.presenter from a Provider of
 * SessionListFragmentPresenter. injectMembers goes through injectFragment, which throws on a null
 * fragment. The static injectPresenter writes the same field with no such check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.SessionListFragmentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SessionListFragmentMembersInjector implements MembersInjector<SessionListFragment> {
  private final Provider<SessionListFragmentPresenter> presenterProvider;

  @Override public void injectMembers(SessionListFragment instance) {
    injectFragment(instance);
  }

  public SessionListFragmentMembersInjector(Provider<SessionListFragmentPresenter> presenterProvider) {
    // The provider is checked only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SessionListFragment> create(
      Provider<SessionListFragmentPresenter> presenterProvider) {
    return new SessionListFragmentMembersInjector(presenterProvider);
  }

  public void injectFragment(SessionListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on each injection, so how the provider is scoped decides whether
    // fragments share one presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SessionListFragment instance,
      Provider<SessionListFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
