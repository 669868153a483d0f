/*
 * Sets the fragment's presenter field from a Dagger Provider. injectMembers casts its untyped
 * argument to the fragment and delegates to injectFragment, which assigns presenterProvider.get().
 * A static injectPresenter does the same assignment with a provider passed in.
 */
package com.seldaren.kratos.game.luckFruit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveMegabucksGameFragment_MembersInjector
  implements MembersInjector
{
  @Override
  public void injectMembers(Object instance) {
    injectFragment((LiveMegabucksGameFragment) instance);
  }

  /**
   * Each get() returns whatever the binding supplies, scoped or new per call.
   */
  private final Provider<LuckFruitPresenter> presenterProvider;
  
  public LiveMegabucksGameFragment_MembersInjector(Provider<LuckFruitPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveMegabucksGameFragment> create(Provider<LuckFruitPresenter> presenterProvider) {  
      return new LiveMegabucksGameFragment_MembersInjector(presenterProvider);
  }

  /**
   * Rejects a null fragment with NullPointerException before assigning; the static injectPresenter
   * below has no such check.
   */
  public void injectFragment(LiveMegabucksGameFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
  
  public static void injectPresenter(LiveMegabucksGameFragment instance, Provider<LuckFruitPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
