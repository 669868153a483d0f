/*
 * Fills LivePreviewFragment's presenter field through Dagger's MembersInjector: create or the
 * constructor keeps a Provider, and every injectMembers call pulls a value from it and assigns it;
 * injectPresenter does the same with a provider the caller passes in.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.LivePreviewPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LivePreviewMembersInjector implements MembersInjector<LivePreviewFragment> {
  private final Provider<LivePreviewPresenter> presenterProvider;

  public LivePreviewMembersInjector(Provider<LivePreviewPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LivePreviewFragment> create(Provider<LivePreviewPresenter> presenterProvider) {
    return new LivePreviewMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LivePreviewFragment instance) {
    if (instance == null) {
      // A null fragment is rejected here before the provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = this.presenterProvider.get();
  }

  public static void injectPresenter(LivePreviewFragment instance, Provider<LivePreviewPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
