/*
 * Supplies EditNickNameFragment's presenter field from an EditNickNamePresenter provider for
 * Dagger. create wraps the provider, and injectMembers or the static injectPresenter takes one
 * presenter per call and assigns it.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.EditNickNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditNickNameFragmentMembersInjector implements MembersInjector<EditNickNameFragment> {
  private final Provider<EditNickNamePresenter> presenterProvider;

  public EditNickNameFragmentMembersInjector(Provider<EditNickNamePresenter> presenterProvider) {
    // Enforced only with assertions enabled; otherwise a null provider is kept and fails at the
    // first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditNickNameFragment> create(Provider<EditNickNamePresenter> presenterProvider) {
    return new EditNickNameFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditNickNameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * There is no explicit null check here, so a null instance throws a plain NullPointerException
   * at the assignment.
   */
  public static void injectPresenter(EditNickNameFragment instance, Provider<EditNickNamePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
