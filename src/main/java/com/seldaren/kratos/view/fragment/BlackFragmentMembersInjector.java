/*
 * Dagger members injector that fills BlackFragment.presenter from a Provider. injectMembers
 * delegates to injectFragment, which rejects a null fragment and asks the provider anew on each
 * call.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.BlackFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackFragmentMembersInjector implements MembersInjector<BlackFragment> {
 /**
  * Creates a new instance of {@link BlackFragmentMembersInjector}.
  */
  public BlackFragmentMembersInjector(Provider<BlackFragmentPresenter> presenter) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider fails
    // later, inside injectFragment.
    assert presenter != null;
    this.presenterProvider = presenter;
  }

  @Override
  public void injectMembers(BlackFragment instance) {
    injectFragment(instance);
  }
  /**
   * Creates a new instance of {@link BlackFragmentMembersInjector}.
   */
  public static MembersInjector<BlackFragment> create(Provider<BlackFragmentPresenter> presenter) {    return new BlackFragmentMembersInjector(presenter);
}
  private final Provider<BlackFragmentPresenter> presenterProvider;

  public void injectFragment(BlackFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets the field directly from the given provider, without the null check that injectFragment
   * performs.
   */
  public static void injectPresenter(BlackFragment instance, Provider<BlackFragmentPresenter> presenter) {
    instance.presenter = presenter.get();
  }
}
