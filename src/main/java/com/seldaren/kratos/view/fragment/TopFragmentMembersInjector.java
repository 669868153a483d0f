/*
 * Gives a TopFragment its TopTabsPresenter by assigning presenterProvider.get() to its presenter
 * field. The entry point injectMembers casts and forwards to injectFragment, which throws
 * NullPointerException for null. The static injectPresenter assigns with no null check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.TopTabsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopFragmentMembersInjector implements MembersInjector {
  private final Provider<TopTabsPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((TopFragment) instance);
  }

  public TopFragmentMembersInjector(Provider<TopTabsPresenter> presenterProvider) {
    // A null Provider fails here only when assertions are enabled; otherwise it is stored, and
    // injection then throws at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopFragment> create(Provider<TopTabsPresenter> presenterProvider) {
    return new TopFragmentMembersInjector(presenterProvider);
  }

  public void injectFragment(TopFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TopFragment instance, Provider<TopTabsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
