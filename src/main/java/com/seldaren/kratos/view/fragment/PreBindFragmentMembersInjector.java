/*
 * Fills the presenter field of a PreBindFragment from a Provider of PreBindPresenter. The two
 * instance methods reject a null fragment and call the provider once per injection. The static
 * method uses the provider it is given and skips the null check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.PreBindPresenter;

public final class PreBindFragmentMembersInjector implements dagger.MembersInjector<PreBindFragment> {
  private final javax.inject.Provider<PreBindPresenter> presenterProvider;

  public PreBindFragmentMembersInjector(
      javax.inject.Provider<PreBindPresenter> presenterProvider) {
    // This check runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails at the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PreBindFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static dagger.MembersInjector<PreBindFragment> create(
      javax.inject.Provider<PreBindPresenter> presenterProvider) {
    return new PreBindFragmentMembersInjector(presenterProvider);
  }

  public void injectFragment(PreBindFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * A null instance is not checked here and fails with a NullPointerException on the field write.
   */
  public static void injectPresenter(PreBindFragment instance,
      javax.inject.Provider<PreBindPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
