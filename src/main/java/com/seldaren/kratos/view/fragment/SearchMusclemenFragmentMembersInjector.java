/*
 * Dagger members injector that fills SearchMusclemenFragment.presenter from a Provider of
 * PermassistSearchPresenter. injectMembers delegates to injectFragment, which rejects a null
 * fragment. The static injectPresenter sets the same field from a provider the caller passes in,
 * with no null check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.PermassistSearchPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchMusclemenFragmentMembersInjector implements MembersInjector<SearchMusclemenFragment> {
  private final Provider<PermassistSearchPresenter> presenterProvider;

  @Override public void injectMembers(SearchMusclemenFragment instance) {
    injectFragment(instance);
  }

  public SearchMusclemenFragmentMembersInjector(
      Provider<PermassistSearchPresenter> presenterProvider) {
    // The provider is checked only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchMusclemenFragment> create(
      Provider<PermassistSearchPresenter> presenterProvider) {
    return new SearchMusclemenFragmentMembersInjector(presenterProvider);
  }

  public void injectFragment(SearchMusclemenFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether two fragments share a presenter depends on how
    // the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SearchMusclemenFragment instance,
      Provider<PermassistSearchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
