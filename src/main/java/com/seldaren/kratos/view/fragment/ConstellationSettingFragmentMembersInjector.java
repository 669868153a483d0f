/*
 * Supplies ConstellationSettingFragment's presenter field from a ConstellationSettingPresenter
 * provider for Dagger. create wraps the provider, and injectMembers or the static injectPresenter
 * pulls one presenter from it per call and assigns it.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.ConstellationSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConstellationSettingFragmentMembersInjector implements MembersInjector<ConstellationSettingFragment> {
  private final Provider<ConstellationSettingPresenter> presenterProvider;

  public ConstellationSettingFragmentMembersInjector(Provider<ConstellationSettingPresenter> presenterProvider) {
    // Only enforced when assertions are enabled; a null provider otherwise gets stored and fails
    // at the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConstellationSettingFragment> create(Provider<ConstellationSettingPresenter> presenterProvider) {
    return new ConstellationSettingFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConstellationSettingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ConstellationSettingFragment instance, Provider<ConstellationSettingPresenter> presenterProvider) {
    // Unlike injectMembers, this has no explicit null check, so a null instance fails with a plain
    // NullPointerException on the field write.
    instance.presenter = presenterProvider.get();
  }
}
