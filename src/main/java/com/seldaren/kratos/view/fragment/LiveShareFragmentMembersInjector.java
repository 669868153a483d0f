/*
 * Fills a LiveShareFragment's presenter field from a Dagger provider; injectMembers goes through
 * injectFragment, which rejects a null fragment before asking the provider.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.LiveShareFragmentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveShareFragmentMembersInjector implements MembersInjector<LiveShareFragment> {
  private final Provider<LiveShareFragmentPresenter> presenterProvider;

  public LiveShareFragmentMembersInjector(Provider<LiveShareFragmentPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider surfaces at the
    // first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveShareFragment> create(
      Provider<LiveShareFragmentPresenter> presenterProvider) {
    return new LiveShareFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveShareFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(LiveShareFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether fragments share one presenter depends
    // on how it is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectFragmentWithProvider(LiveShareFragment instance,
      Provider<LiveShareFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
