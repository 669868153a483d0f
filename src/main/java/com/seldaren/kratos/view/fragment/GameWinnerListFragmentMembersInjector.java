/*
 * Fills the presenter field of a GameWinnerListFragment from a Dagger Provider, either through an
 * injector built by create or through the static injectPresenter. Each injection calls get() once,
 * so whether fragments share one presenter depends on the provider's scope.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.GameWinnerListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GameWinnerListFragmentMembersInjector implements MembersInjector<GameWinnerListFragment> {
  private final Provider<GameWinnerListPresenter> presenterProvider;

  public GameWinnerListFragmentMembersInjector(Provider<GameWinnerListPresenter> presenterProvider) {
    // A null provider is rejected here only when the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GameWinnerListFragment instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<GameWinnerListFragment> create(
    Provider<GameWinnerListPresenter> presenterProvider) {
    return new GameWinnerListFragmentMembersInjector(presenterProvider);
  }

  public static void injectPresenter(
    GameWinnerListFragment instance, Provider<GameWinnerListPresenter> presenterProvider) {
    // This static path skips the null check, so a null instance fails on the assignment itself.
    instance.presenter = presenterProvider.get();
  }
}
