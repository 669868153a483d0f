/*
 * Fills the presenter field of a PopularUsersFragment from a Provider of UserListPresenter. The
 * two instance methods reject a null fragment and call the provider once per injection. The static
 * method takes its own provider and skips the null check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.UserListPresenter;

public final class PopularUsersFragmentMembersInjector
    implements dagger.MembersInjector<PopularUsersFragment> {
  private final javax.inject.Provider<UserListPresenter> presenterProvider;

  public PopularUsersFragmentMembersInjector(
      javax.inject.Provider<UserListPresenter> presenterProvider) {
    // The assert is checked only when assertions are enabled. Otherwise a null provider is stored
    // and fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PopularUsersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static dagger.MembersInjector<PopularUsersFragment> create(
      javax.inject.Provider<UserListPresenter> presenterProvider) {
    return new PopularUsersFragmentMembersInjector(presenterProvider);
  }

  public void injectFragment(PopularUsersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * A null instance has no explicit check and fails with a NullPointerException on the field
   * write.
   */
  public static void injectPresenter(PopularUsersFragment instance,
      javax.inject.Provider<UserListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
