/*
 * Fills the presenter field of a LiveBaccaratGameFragment from a Dagger Provider, so the fragment
 * gets its BaccaratPresenter after it is constructed rather than through its constructor. The
 * constructor and create only store the provider; injectMembers does the work each time it is
 * called.
 */
package com.seldaren.kratos.game.baccarat;



import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveBaccaratGameFragment_MembersInjector implements MembersInjector<LiveBaccaratGameFragment> {
  private final Provider<BaccaratPresenter> baccaratPresenterProvider;

  public LiveBaccaratGameFragment_MembersInjector(Provider<BaccaratPresenter> baccaratPresenterProvider) {
    assert baccaratPresenterProvider != null;
    this.baccaratPresenterProvider = baccaratPresenterProvider;
  }

  public static MembersInjector<LiveBaccaratGameFragment> create(Provider<BaccaratPresenter> baccaratPresenterProvider) {
    return new LiveBaccaratGameFragment_MembersInjector(baccaratPresenterProvider);
  }

  @Override
  public void injectMembers(LiveBaccaratGameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether two fragments share one presenter depends on
    // the provider's scope.
    instance.presenter = baccaratPresenterProvider.get();
  }
}
