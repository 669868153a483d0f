/*
 * A Dagger member injector that fills a LiveGameFragment's presenter and gameManager fields from
 * two providers. injectMembers casts its argument and delegates to injectFragment, which rejects
 * null. injectFragment then calls get once on each provider per injection, so whether instances
 * are fresh or shared depends on each provider. The static inject methods set one field each and
 * skip the null check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.presenter.CardGamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveGameFragmentInjector
  implements MembersInjector
{
  private final Provider<CardGamePresenter> presenterProvider;
  private final Provider<BitmapCache> gameProvider;

  @Override
  public void injectMembers(Object leActivity)
  {
    // An argument that is not a LiveGameFragment throws ClassCastException here.
    injectFragment((LiveGameFragment)leActivity);
  }

  public LiveGameFragmentInjector(Provider<CardGamePresenter> presenterProvider, Provider<BitmapCache> gameProvider)
  {
    // These asserts run only when assertions are enabled. Otherwise a null provider passes
    // construction and fails later, at get.
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
    assert (gameProvider != null);
    this.gameProvider = gameProvider;
  }

  public static MembersInjector<LiveGameFragment> create(Provider<CardGamePresenter> presenterProvider, Provider<BitmapCache> gameProvider)
  {
    return new LiveGameFragmentInjector(presenterProvider, gameProvider);
  }

  public void injectFragment(LiveGameFragment fragment)
  {
    if (fragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // The presenter is set before gameManager. If the first get throws, neither field is changed.
    fragment.presenter = this.presenterProvider.get();
    fragment.gameManager = this.gameProvider.get();
  }

  public static void injectPresenter(LiveGameFragment fragment, Provider<CardGamePresenter> presenterProvider)
  {
    fragment.presenter = presenterProvider.get();
  }

  public static void injectGame(LiveGameFragment fragment, Provider<BitmapCache> gameProvider)
  {
    fragment.gameManager = gameProvider.get();
  }
}
