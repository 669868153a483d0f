/*
 * Injects a LiveCoverPresenter into LiveSelectCoverFragment's presenter field through Dagger's
 * MembersInjector: the injector keeps the Provider handed to create, and each injectMembers call
 * asks it for a presenter and assigns it.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.LiveCoverPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveSelectCoverMembersInjector implements MembersInjector<LiveSelectCoverFragment> {
  private final Provider<LiveCoverPresenter> presenterProvider;

  public LiveSelectCoverMembersInjector(Provider<LiveCoverPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveSelectCoverFragment> create(Provider<LiveCoverPresenter> presenterProvider) {
    return new LiveSelectCoverMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveSelectCoverFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = this.presenterProvider.get();
  }

  /**
   * This static form has no null check, so a null instance fails with a NullPointerException on
   * the field write.
   */
  public static void injectPresenter(LiveSelectCoverFragment instance, Provider<LiveCoverPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
