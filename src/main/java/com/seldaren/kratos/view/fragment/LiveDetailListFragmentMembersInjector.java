/*
 * Dagger members injector that sets LiveDetailListFragment.presenter to a UserLivePresenter from
 * its Provider. The instance path checks for a null fragment first, and the static injectPresenter
 * does not.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.UserLivePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveDetailListFragmentMembersInjector implements MembersInjector<LiveDetailListFragment> {
  private final Provider<UserLivePresenter> provider;

  public LiveDetailListFragmentMembersInjector(Provider<UserLivePresenter> provider) {
    // Runs only when assertions are enabled; otherwise a null provider fails at the first
    // provider.get().
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(LiveDetailListFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(LiveDetailListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  public static MembersInjector<LiveDetailListFragment> create(Provider<UserLivePresenter> provider) {
    return new LiveDetailListFragmentMembersInjector(provider);
  }

  /**
   * A null instance here fails with the runtime's own NullPointerException rather than the
   * explicit message above.
   */
  public static void injectPresenter(LiveDetailListFragment instance, Provider<UserLivePresenter> provider) {
    instance.presenter = provider.get();
  }
}
