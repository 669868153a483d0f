/*
 * Dagger members injector that fills LiveChatFragment.presenter from a Provider. injectMembers and
 * injectFragment reject a null fragment, while the static injectPresenter writes the field
 * directly.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.LiveChatPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveChatFragmentMembersInjector implements MembersInjector<LiveChatFragment> {
  private final Provider<LiveChatPresenter> provider;

  public LiveChatFragmentMembersInjector(Provider<LiveChatPresenter> provider) {
    // Checked only when Java assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException on the first injection.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(LiveChatFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(LiveChatFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection, so whether fragments share one presenter depends on
    // that provider.
    instance.presenter = provider.get();
  }

  public static MembersInjector<LiveChatFragment> create(Provider<LiveChatPresenter> provider) {
    return new LiveChatFragmentMembersInjector(provider);
  }

  public static void injectPresenter(LiveChatFragment instance, Provider<LiveChatPresenter> provider) {
    instance.presenter = provider.get();
  }
}
