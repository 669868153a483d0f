/*
 * A Dagger member injector that sets a LiveInFragment's presenter field from one provider.
 * injectMembers casts its argument and delegates to injectFragment, which rejects null and calls
 * get once per injection. The static injectPresenter skips the null check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.ExploreHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveInFragmentInjector
  implements MembersInjector
{
  private final Provider<ExploreHistoryPresenter> presenterProvider;

  @Override
  public void injectMembers(Object leActivity)
  {
    injectFragment((LiveInFragment)leActivity);
  }

  public LiveInFragmentInjector(Provider<ExploreHistoryPresenter> presenterProvider)
  {
    // The assert runs only when assertions are enabled. Otherwise a null provider is accepted here
    // and fails at get.
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveInFragment> create(Provider<ExploreHistoryPresenter> presenterProvider)
  {
    return new LiveInFragmentInjector(presenterProvider);
  }

  public void injectFragment(LiveInFragment fragment)
  {
    if (fragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    fragment.presenter = this.presenterProvider.get();
  }

  public static void injectPresenter(LiveInFragment fragment, Provider<ExploreHistoryPresenter> presenterProvider)
  {
    fragment.presenter = presenterProvider.get();
  }
}
