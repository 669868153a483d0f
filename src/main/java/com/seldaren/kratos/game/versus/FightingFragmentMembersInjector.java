/*
 * Fills a FightingFragment's presenter field from a Provider of FightingPresenter. injectMembers
 * casts the incoming object and hands it to injectFragment, which rejects a null fragment before
 * assigning provider.get(); the static injectProvider assigns directly without that check.
 */
package com.seldaren.kratos.game.versus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FightingFragmentMembersInjector implements MembersInjector {
  private final Provider<FightingPresenter> provider;

	@Override
	public void injectMembers(Object instance) {
		injectFragment((FightingFragment)instance);
	}

  public FightingFragmentMembersInjector(Provider<FightingPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<FightingFragment> create(Provider<FightingPresenter> provider) {
    return new FightingFragmentMembersInjector(provider);
  }

  public void injectFragment(FightingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // provider.get() runs on every injection, so the provider's scope decides whether fragments
    // share a presenter.
    instance.presenter = provider.get();
  }

  public static void injectProvider(FightingFragment instance, Provider<FightingPresenter> provider) {
    instance.presenter = provider.get();
  }

}
