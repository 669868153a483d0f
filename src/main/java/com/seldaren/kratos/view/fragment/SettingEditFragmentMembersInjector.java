/*
 * Dagger members injector that fills SettingEditFragment.presenter from a Provider of
 * SettingEditPresenter. injectMembers delegates to injectFragment, which rejects null. The static
 * injectPresenter does the same assignment without that check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.SettingEditPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingEditFragmentMembersInjector implements MembersInjector<SettingEditFragment> {
  private final Provider<SettingEditPresenter> presenterProvider;

  @Override public void injectMembers(SettingEditFragment instance) {
    injectFragment(instance);
  }

  public SettingEditFragmentMembersInjector(Provider<SettingEditPresenter> presenterProvider) {
    // The provider is checked only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingEditFragment> create(
      Provider<SettingEditPresenter> presenterProvider) {
    return new SettingEditFragmentMembersInjector(presenterProvider);
  }

  public void injectFragment(SettingEditFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get on each injection, so sharing a presenter across fragments depends on how the
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SettingEditFragment instance,
      Provider<SettingEditPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
