/*
 * Fills two fields of a LiveBetGamePluginFragment from Providers: presenter from the
 * LiveGamePresenter provider and liveGame from the BitmapCache provider. The providers are only
 * stored until injectMembers runs. Each injectMembers call asks both providers again.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.presenter.LiveGamePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveBetGamePluginFragment_MembersInjector implements MembersInjector<LiveBetGamePluginFragment> {
  private final Provider<LiveGamePresenter> liveGamePresenterProvider;
  private final Provider<BitmapCache> bitmapCacheProvider;

  /**
   * The asserts check only when assertions are enabled; otherwise a null provider is stored and
   * fails later inside injectMembers.
   */
  public LiveBetGamePluginFragment_MembersInjector(Provider<LiveGamePresenter> liveGamePresenterProvider, Provider<BitmapCache> bitmapCacheProvider) {
    assert liveGamePresenterProvider != null;
    this.liveGamePresenterProvider = liveGamePresenterProvider;
    assert bitmapCacheProvider != null;
    this.bitmapCacheProvider = bitmapCacheProvider;
  }

  public static MembersInjector<LiveBetGamePluginFragment> create(Provider<LiveGamePresenter> liveGamePresenterProvider, Provider<BitmapCache> bitmapCacheProvider) {
    return new LiveBetGamePluginFragment_MembersInjector(liveGamePresenterProvider, bitmapCacheProvider);
  }

  @Override
  public void injectMembers(LiveBetGamePluginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter is set before liveGame; if this first get() throws, liveGame is left as it was.
    instance.presenter = liveGamePresenterProvider.get();
    instance.liveGame = bitmapCacheProvider.get();
  }
}
