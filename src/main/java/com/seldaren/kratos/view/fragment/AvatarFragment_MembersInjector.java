/*
 * Fills AvatarFragment's presenter field from a Dagger Provider of UserProfilePresenter.
 * injectMembers rejects a null fragment and then takes a value from the provider. The static
 * injectPresenter makes the same assignment without that check. Each call invokes get(), so
 * whether fragments share one presenter depends on the provider's scope.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.UserProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarFragment_MembersInjector implements MembersInjector<AvatarFragment> {
  private final Provider<UserProfilePresenter> presenterProvider;

  public AvatarFragment_MembersInjector(Provider<UserProfilePresenter> presenterProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AvatarFragment> create(
      Provider<UserProfilePresenter> presenterProvider) {
    return new AvatarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AvatarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AvatarFragment instance,
      Provider<UserProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
