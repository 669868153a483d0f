/*
 * Dagger members injector that fills the presenter field of a PrivateLiveSettingDialog from a
 * Provider; injectMembers goes through injectDialog and its null check, while the static helper
 * injects from a provider given per call.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.presenter.PrivateLiveSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateLiveSettingDialogMembersInjector implements MembersInjector {
  private final Provider<PrivateLiveSettingPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectDialog((PrivateLiveSettingDialog) instance);
  }

  public PrivateLiveSettingDialogMembersInjector(Provider<PrivateLiveSettingPresenter> presenterProvider) {
    // The assert only runs when Java assertions are enabled; otherwise a null provider fails later
    // at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrivateLiveSettingDialog> create(Provider<PrivateLiveSettingPresenter> presenterProvider) {
      return new PrivateLiveSettingDialogMembersInjector(presenterProvider);
  }

  public void injectDialog(PrivateLiveSettingDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection, so whether dialogs share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectDialogWithProvider(PrivateLiveSettingDialog instance, Provider<PrivateLiveSettingPresenter> presenterProvider) {
    // No null check here, so a null instance gives a plain NullPointerException.
    instance.presenter = presenterProvider.get();
  }
}
