/*
 * Dagger members injector that fills SettingFragment.presenter from a Provider of
 * SettingFragmentPresenter. injectMembers delegates to injectFragment, which rejects null. The
 * static injectPresenter sets the field with no null check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.SettingFragmentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingFragmentMembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SettingFragmentPresenter> presenterProvider;

  @Override public void injectMembers(SettingFragment instance) {
    injectFragment(instance);
  }

  public SettingFragmentMembersInjector(Provider<SettingFragmentPresenter> presenterProvider) {
    // The provider is checked only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<SettingFragmentPresenter> presenterProvider) {
    return new SettingFragmentMembersInjector(presenterProvider);
  }

  public void injectFragment(SettingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each injection, so whether fragments share a presenter follows the provider's
    // scoping.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SettingFragment instance,
      Provider<SettingFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
