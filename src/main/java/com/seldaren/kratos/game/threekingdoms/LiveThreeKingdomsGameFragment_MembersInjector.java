/*
 * Fills the presenter field of a LiveThreeKingdomsGameFragment from a Dagger Provider, so the
 * fragment gets its ThreeKingdomsPresenter after construction. The provider is stored once, and
 * injectMembers pulls a presenter from it each time a fragment is injected.
 */
package com.seldaren.kratos.game.threekingdoms;



import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveThreeKingdomsGameFragment_MembersInjector implements MembersInjector<LiveThreeKingdomsGameFragment> {
  private final Provider<ThreeKingdomsPresenter> threeKingdomsPresenterProvider;

  public LiveThreeKingdomsGameFragment_MembersInjector(Provider<ThreeKingdomsPresenter> threeKingdomsPresenterProvider) {
    assert threeKingdomsPresenterProvider != null;
    this.threeKingdomsPresenterProvider = threeKingdomsPresenterProvider;
  }

  public static MembersInjector<LiveThreeKingdomsGameFragment> create(Provider<ThreeKingdomsPresenter> threeKingdomsPresenterProvider) {
    return new LiveThreeKingdomsGameFragment_MembersInjector(threeKingdomsPresenterProvider);
  }

  @Override
  public void injectMembers(LiveThreeKingdomsGameFragment instance) {
    // The null target is rejected before the provider is touched, so no presenter is obtained for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    instance.presenter = threeKingdomsPresenterProvider.get();
  }
}
