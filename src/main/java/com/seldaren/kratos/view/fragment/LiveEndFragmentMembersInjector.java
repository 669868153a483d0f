/*
 * Supplies a LiveEndFragment with its LiveRoomPresenter by asking the provider on each injection,
 * rather than storing a presenter of its own.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.LiveRoomPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveEndFragmentMembersInjector implements MembersInjector<LiveEndFragment> {
  private final Provider<LiveRoomPresenter> presenterProvider;

  public LiveEndFragmentMembersInjector(Provider<LiveRoomPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider is accepted
    // here and fails in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveEndFragment> create(Provider<LiveRoomPresenter> presenterProvider) {
    return new LiveEndFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveEndFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that writes the same field without first checking the instance for null.
   */
  public static void injectPresenter(LiveEndFragment instance, Provider<LiveRoomPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
