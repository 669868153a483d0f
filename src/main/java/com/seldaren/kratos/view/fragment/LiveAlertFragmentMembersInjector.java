/*
 * Injects LiveAlertFragment's presenter from a LiveAlertMessagesPresenter provider, either through
 * injectMembers, which throws on a null fragment, or through the static injectPresenter, which
 * does not check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.LiveAlertMessagesPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveAlertFragmentMembersInjector implements MembersInjector<LiveAlertFragment> {
  private final Provider<LiveAlertMessagesPresenter> presenterProvider;

  public LiveAlertFragmentMembersInjector(Provider<LiveAlertMessagesPresenter> presenterProvider) {  
    // Active only with assertions enabled; without them a null provider surfaces as a
    // NullPointerException at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveAlertFragment> create(Provider<LiveAlertMessagesPresenter> presenterProvider) {  
      return new LiveAlertFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveAlertFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so how long a presenter lives follows the provider's
    // binding, not this injector.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(LiveAlertFragment instance, Provider<LiveAlertMessagesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
