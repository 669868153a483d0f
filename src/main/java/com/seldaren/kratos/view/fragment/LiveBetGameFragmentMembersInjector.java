/*
 * Fills two LiveBetGamePluginFragment fields, presenter from a LiveGamePresenter provider and
 * liveGame from a BitmapCache provider, either together through injectMembers or one at a time
 * through the static inject methods.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.presenter.LiveGamePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveBetGameFragmentMembersInjector implements MembersInjector<LiveBetGamePluginFragment> {
  private final Provider<LiveGamePresenter> presenterProvider;
  private final Provider<BitmapCache> gameProvider;

  public LiveBetGameFragmentMembersInjector(Provider<LiveGamePresenter> presenterProvider, Provider<BitmapCache> gameProvider) {  
    // Both asserts check only when assertions are enabled; a null provider otherwise fails when
    // injection calls it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert gameProvider != null;
    this.gameProvider = gameProvider;
  }

  public static MembersInjector<LiveBetGamePluginFragment> create(Provider<LiveGamePresenter> presenterProvider, Provider<BitmapCache> gameProvider) {  
      return new LiveBetGameFragmentMembersInjector(presenterProvider, gameProvider);
  }

  @Override
  public void injectMembers(LiveBetGamePluginFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter is set before liveGame, so if the presenter provider throws, liveGame is left
    // unset.
    instance.presenter = presenterProvider.get();
    instance.liveGame = gameProvider.get();
  }

  public static void injectPresenter(LiveBetGamePluginFragment instance, Provider<LiveGamePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only liveGame and, unlike injectMembers, does no null check on the fragment.
   */
  public static void injectGame(LiveBetGamePluginFragment instance, Provider<BitmapCache> gameProvider) {
    instance.liveGame = gameProvider.get();
  }
}
