/*
 * Sets the presenter field of a TopFansFragment from the Provider held since construction, so the
 * fragment receives its TopFansPresenter without building it. injectMembers casts to
 * TopFansFragment and goes through injectFragment, which throws NullPointerException on null.
 * injectPresenter assigns directly with no such check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.TopFansPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopFansFragmentMembersInjector implements MembersInjector {
  private final Provider<TopFansPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((TopFansFragment) instance);
  }

  public TopFansFragmentMembersInjector(Provider<TopFansPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopFansFragment> create(Provider<TopFansPresenter> presenterProvider) {
    return new TopFansFragmentMembersInjector(presenterProvider);
  }

  public void injectFragment(TopFansFragment instance) {
    // Checked before get(), so a null instance fails without asking the Provider for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TopFansFragment instance, Provider<TopFansPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
