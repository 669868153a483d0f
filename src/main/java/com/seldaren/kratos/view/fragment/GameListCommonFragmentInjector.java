/*
 * Dagger members injector for GameListCommonFragment. It holds a GameDetailPresenter provider, and
 * each injectMembers call asks it for a presenter and stores it in the fragment's
 * gameListPresenter field. The static injectPresenter does the same assignment with a provider
 * passed in.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.GameDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameListCommonFragmentInjector implements MembersInjector<GameListCommonFragment> {
  private final Provider<GameDetailPresenter> presenterProvider;

  public GameListCommonFragmentInjector(Provider<GameDetailPresenter> presenterProvider) {
    // The assert only runs when assertions are on; otherwise a null provider is accepted and fails
    // at the first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameListCommonFragment> create(Provider<GameDetailPresenter> presenterProvider) {
    return new GameListCommonFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GameListCommonFragment gameListCommonFragment) {
    injectFragment(gameListCommonFragment);
  }

  public void injectFragment(GameListCommonFragment gameListCommonFragment) {
    if (gameListCommonFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get once; sharing between fragments depends on the provider's scope.
    gameListCommonFragment.gameListPresenter = this.presenterProvider.get();
  }

  public static void injectPresenter(GameListCommonFragment gameListCommonFragment, Provider<GameDetailPresenter> presenterProvider) {
    // No null check here, so a null fragment fails with a bare NullPointerException.
    gameListCommonFragment.gameListPresenter = presenterProvider.get();
  }
}
