/*
 * Dagger members injector for GameListInLiveFragment. It keeps a LiveGameListPresenter provider,
 * and each injectMembers call fetches one presenter and stores it in the fragment's
 * gameListPresenter field. The static injectPresenter performs the same write with a
 * caller-supplied provider.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.LiveGameListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameListInLiveFragmentInjector implements MembersInjector<GameListInLiveFragment> {
  private final Provider<LiveGameListPresenter> presenterProvider;

  public GameListInLiveFragmentInjector(Provider<LiveGameListPresenter> presenterProvider) {
    // The assert is skipped unless assertions are enabled, so a null provider may surface only
    // when get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameListInLiveFragment> create(Provider<LiveGameListPresenter> presenterProvider) {
    return new GameListInLiveFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GameListInLiveFragment gameListInLiveFragment) {
    injectFragment(gameListInLiveFragment);
  }

  public void injectFragment(GameListInLiveFragment gameListInLiveFragment) {
    if (gameListInLiveFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get per call; reuse across injections depends on the provider's scope.
    gameListInLiveFragment.gameListPresenter = this.presenterProvider.get();
  }

  public static void injectPresenter(GameListInLiveFragment gameListInLiveFragment, Provider<LiveGameListPresenter> presenterProvider) {
    // A null fragment here fails with a bare NullPointerException rather than the explicit
    // message.
    gameListInLiveFragment.gameListPresenter = presenterProvider.get();
  }
}
