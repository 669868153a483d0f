/*
 * Fills the presenter field of a ChatGroupSetFragment from a Dagger Provider of
 * GroupInfoPresenter. create wraps the provider. injectMembers, or the static injectPresenter,
 * then pulls one value from it and writes that value into the fragment.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.GroupInfoPresenter;

/**
 * Injects the presenter into {@link ChatGroupSetFragment}.
 */
public final class ChatGroupSetFragment_MembersInjector implements dagger.MembersInjector<ChatGroupSetFragment> {
  private final javax.inject.Provider<GroupInfoPresenter> presenterProvider;

  public ChatGroupSetFragment_MembersInjector(javax.inject.Provider<GroupInfoPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails at the first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ChatGroupSetFragment> create(javax.inject.Provider<GroupInfoPresenter> presenterProvider) {
    return new ChatGroupSetFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatGroupSetFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null, so a null fragment raises a
   * NullPointerException on the field write.
   */
  public static void injectPresenter(ChatGroupSetFragment instance, javax.inject.Provider<GroupInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
