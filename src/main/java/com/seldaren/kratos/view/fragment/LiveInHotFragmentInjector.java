/*
 * A Dagger member injector that sets a LiveInHotFragment's presenter field from a HotFeedPresenter
 * provider. injectMembers casts its argument and delegates to injectFragment, which rejects null
 * and calls get once per injection. The static injectPresenter skips the null check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.HotFeedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveInHotFragmentInjector
  implements MembersInjector
{
  private final Provider<HotFeedPresenter> presenterProvider;

  @Override
  public void injectMembers(Object leActivity)
  {
    injectFragment((LiveInHotFragment)leActivity);
  }

  public LiveInHotFragmentInjector(Provider<HotFeedPresenter> presenterProvider)
  {
    // The assert runs only when assertions are enabled. Otherwise a null provider is accepted here
    // and fails at get.
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveInHotFragment> create(Provider<HotFeedPresenter> presenterProvider)
  {
    return new LiveInHotFragmentInjector(presenterProvider);
  }

  public void injectFragment(LiveInHotFragment fragment)
  {
    if (fragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    fragment.presenter = this.presenterProvider.get();
  }

  public static void injectPresenter(LiveInHotFragment fragment, Provider<HotFeedPresenter> presenterProvider)
  {
    fragment.presenter = presenterProvider.get();
  }
}
