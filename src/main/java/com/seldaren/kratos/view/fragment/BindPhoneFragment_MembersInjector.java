/*
 * Sets BindPhoneFragment's presenter from a Provider of LoginPresenter. injectMembers throws
 * NullPointerException for a null fragment before touching the provider. The static
 * injectPresenter calls get() first and only then fails on a null instance, when it writes the
 * field.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneFragment_MembersInjector implements MembersInjector<BindPhoneFragment> {
  private final Provider<LoginPresenter> presenterProvider;

  public BindPhoneFragment_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindPhoneFragment> create(
      Provider<LoginPresenter> presenterProvider) {
    return new BindPhoneFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BindPhoneFragment instance,
      Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
