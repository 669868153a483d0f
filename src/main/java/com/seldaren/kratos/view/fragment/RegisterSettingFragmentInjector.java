/*
 * Sets a RegisterSettingFragment's presenter from a javax.inject Provider, following Dagger's
 * MembersInjector contract. injectMembers rejects a null fragment. injectFields does the bare
 * assignment with a provider the caller passes in.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.RegisterSettingPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterSettingFragmentInjector implements MembersInjector<RegisterSettingFragment> {
  private final Provider<RegisterSettingPresenter> presenterProvider;

  public RegisterSettingFragmentInjector(final Provider<RegisterSettingPresenter> presenterProvider) {
    // This check applies only with assertions enabled. Without them, a null provider surfaces at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(final RegisterSettingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is consulted on each injection, so its scope decides whether fragments share a
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RegisterSettingFragment> create(final Provider<RegisterSettingPresenter> presenterProvider) {
    return new RegisterSettingFragmentInjector(presenterProvider);
  }

  public static void injectFields(final RegisterSettingFragment instance, final Provider<RegisterSettingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
