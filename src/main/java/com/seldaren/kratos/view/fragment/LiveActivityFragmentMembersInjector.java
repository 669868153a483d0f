/*
 * Supplies LiveActivityFragment's presenter field from a FeedActivityPresenter provider, via
 * injectMembers with a null check or the static injectPresenter without one.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.FeedActivityPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveActivityFragmentMembersInjector implements MembersInjector<LiveActivityFragment> {
  private final Provider<FeedActivityPresenter> presenterProvider;

  public LiveActivityFragmentMembersInjector(Provider<FeedActivityPresenter> presenterProvider) {  
    // Checked only when assertions are enabled; a null provider otherwise fails at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveActivityFragment> create(Provider<FeedActivityPresenter> presenterProvider) {  
      return new LiveActivityFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveActivityFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so injecting the same fragment again may replace its
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(LiveActivityFragment instance, Provider<FeedActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
