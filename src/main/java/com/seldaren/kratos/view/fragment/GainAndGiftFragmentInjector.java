/*
 * Dagger members injector for GainAndGiftFragment. It keeps a WalletPresenter provider and, on
 * each injectMembers call, asks it for a presenter and writes that into the fragment's presenter
 * field. The static injectPresenter performs the same write with a caller-supplied provider.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GainAndGiftFragmentInjector implements MembersInjector<GainAndGiftFragment> {
  private final Provider<WalletPresenter> presenterProvider;

  public GainAndGiftFragmentInjector(Provider<WalletPresenter> presenterProvider) {
    // An assert only runs when assertions are enabled, so otherwise a null provider passes here
    // and fails later at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GainAndGiftFragment> create(Provider<WalletPresenter> presenterProvider) {
    return new GainAndGiftFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GainAndGiftFragment gainAndGiftFragment) {
    injectFragment(gainAndGiftFragment);
  }

  public void injectFragment(GainAndGiftFragment gainAndGiftFragment) {
    if (gainAndGiftFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get per injection; whether fragments share a presenter depends on the provider's scope.
    gainAndGiftFragment.presenter = this.presenterProvider.get();
  }

  public static void injectPresenter(GainAndGiftFragment gainAndGiftFragment, Provider<WalletPresenter> presenterProvider) {
    // Without the explicit check, a null fragment fails with a plain NullPointerException at the
    // field write.
    gainAndGiftFragment.presenter = presenterProvider.get();
  }
}
