/*
 * Supplies a LiveStatisticsListFragment with its presenter for Dagger: injectMembers pulls one
 * LiveStatisticsListPresenter from the stored Provider and writes it into the fragment's presenter
 * field. Whether each call yields a new presenter depends on how the Provider is bound.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.LiveStatisticsListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveStatisticsListFragmentInjector implements MembersInjector<LiveStatisticsListFragment> {
  private final Provider<LiveStatisticsListPresenter> presenterProvider;

  public LiveStatisticsListFragmentInjector(Provider<LiveStatisticsListPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveStatisticsListFragment> create(
      Provider<LiveStatisticsListPresenter> presenterProvider) {
    return new LiveStatisticsListFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveStatisticsListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LiveStatisticsListFragment instance, Provider<LiveStatisticsListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
