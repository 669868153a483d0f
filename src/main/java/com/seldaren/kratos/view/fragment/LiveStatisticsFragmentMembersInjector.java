/*
 * Supplies a LiveStatisticsFragment with a LiveStatisticsSummaryPresenter from a Dagger provider,
 * either through injectMembers, which null-checks the fragment, or through the static
 * injectFragmentWithProvider.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.LiveStatisticsSummaryPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveStatisticsFragmentMembersInjector implements MembersInjector<LiveStatisticsFragment> {
  private final Provider<LiveStatisticsSummaryPresenter> presenterProvider;

  public LiveStatisticsFragmentMembersInjector(Provider<LiveStatisticsSummaryPresenter> presenterProvider) {
    // Only evaluated with assertions enabled; without them a null provider fails at first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveStatisticsFragment> create(
      Provider<LiveStatisticsSummaryPresenter> presenterProvider) {
    return new LiveStatisticsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveStatisticsFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(LiveStatisticsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectFragmentWithProvider(LiveStatisticsFragment instance,
      Provider<LiveStatisticsSummaryPresenter> presenterProvider) {
    // Uses the provider passed in, not one held by an injector, and does no null check on the
    // fragment first.
    instance.presenter = presenterProvider.get();
  }
}
