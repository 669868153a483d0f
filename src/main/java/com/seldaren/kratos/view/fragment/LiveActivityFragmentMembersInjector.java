package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.LiveActivityPresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns presenter from the provider, calling get() once for each injected fragment.
 */
public final class LiveActivityFragmentMembersInjector implements MembersInjector<LiveActivityFragment> {
  private final Provider<LiveActivityPresenter2> presenterProvider;

  public LiveActivityFragmentMembersInjector(Provider<LiveActivityPresenter2> presenterProvider) {  
    // This is only a Java assert. With assertions off, a null provider fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveActivityFragment> create(Provider<LiveActivityPresenter2> presenterProvider) {  
      return new LiveActivityFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveActivityFragment instance) {  
    // A null instance throws with a message before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(LiveActivityFragment instance, Provider<LiveActivityPresenter2> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
