/*
 * Fills a PrivateLiveSettingFragment's presenter field from a javax.inject Provider, following
 * Dagger's MembersInjector contract. injectMembers rejects a null fragment before it assigns the
 * field. injectFields does the same assignment with a provider the caller passes in, and it has no
 * null check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.PrivateLiveSettingPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrivateLiveSettingFragmentInjector implements MembersInjector<PrivateLiveSettingFragment> {
  private final Provider<PrivateLiveSettingPresenter> presenterProvider;

  public PrivateLiveSettingFragmentInjector(final Provider<PrivateLiveSettingPresenter> presenterProvider) {
    // This check runs only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(final PrivateLiveSettingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so the provider's scope decides whether fragments
    // share one presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PrivateLiveSettingFragment> create(final Provider<PrivateLiveSettingPresenter> presenterProvider) {
    return new PrivateLiveSettingFragmentInjector(presenterProvider);
  }

  public static void injectFields(final PrivateLiveSettingFragment instance, final Provider<PrivateLiveSettingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
