/*
 * Dagger members injector that sets the fragment's presenter field from a Provider, calling get
 * once per injection. The instance method rejects a null fragment with an explicit
 * NullPointerException, while the static helper writes the field directly.
 */
package com.seldaren.kratos.game.threekingdoms;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<LiveThreeKingdomsGameFragment> {
  private final Provider<ThreeKingdomsPresenter> presenterProvider;

  public FragmentMembersInjector(Provider<ThreeKingdomsPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is accepted here
    // and only fails with a NullPointerException at the first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveThreeKingdomsGameFragment> create(Provider<ThreeKingdomsPresenter> presenterProvider) {
    return new FragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveThreeKingdomsGameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance fails with a plain
   * NullPointerException when the field is written.
   */
  public static void injectFragment(LiveThreeKingdomsGameFragment instance, Provider<ThreeKingdomsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
