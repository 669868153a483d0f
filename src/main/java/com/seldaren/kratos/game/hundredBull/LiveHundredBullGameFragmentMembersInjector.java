/*
 * Dagger members injector that sets the fragment's gamePresenter from a HundredBullRoomPresenter
 * provider; injectMembers rejects a null target first, while the static injectPresenter assigns
 * without that check.
 */
package com.seldaren.kratos.game.hundredBull;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveHundredBullGameFragmentMembersInjector implements MembersInjector<LiveHundredBullGameFragment> {
  private final Provider<HundredBullRoomPresenter> presenterProvider;

  public LiveHundredBullGameFragmentMembersInjector(Provider<HundredBullRoomPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept and fails at the
    // first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveHundredBullGameFragment> create(
      Provider<HundredBullRoomPresenter> presenterProvider) {
    return new LiveHundredBullGameFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveHundredBullGameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether fragments share a presenter depends on
    // the provider's scope.
    instance.gamePresenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LiveHundredBullGameFragment instance, Provider<HundredBullRoomPresenter> presenterProvider) {
    instance.gamePresenter = presenterProvider.get();
  }
}
