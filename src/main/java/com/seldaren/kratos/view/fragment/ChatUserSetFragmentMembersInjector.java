/*
 * Supplies ChatUserSetFragment's presenter field from a UserDetailPresenter provider for Dagger.
 * create wraps the provider, and injectMembers or the static injectPresenter takes one presenter
 * from it per call and assigns it. The field stays unset until one of these runs on the fragment.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.UserDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatUserSetFragmentMembersInjector implements MembersInjector<ChatUserSetFragment> {
  private final Provider<UserDetailPresenter> presenterProvider;

  public ChatUserSetFragmentMembersInjector(Provider<UserDetailPresenter> presenterProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
    // and fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatUserSetFragment> create(Provider<UserDetailPresenter> presenterProvider) {
    return new ChatUserSetFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatUserSetFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChatUserSetFragment instance, Provider<UserDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
