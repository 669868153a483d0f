/*
 * Dagger members injector that sets ChatGroupCreateFragment.presenter from a
 * ChatGroupCreatePresenter provider. injectMembers casts its Object argument, so a wrong type
 * throws ClassCastException, and then injectFragment throws on null and asks the provider for a
 * presenter on each injection. The static injectPresenter assigns the same field with no null
 * check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.ChatGroupCreatePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatGroupCreateFragmentMembersInjector
    implements MembersInjector {
    private final Provider<ChatGroupCreatePresenter> presenterProvider;

    @Override
    public void injectMembers(Object instance) {
        injectFragment((ChatGroupCreateFragment) instance);
    }
    public ChatGroupCreateFragmentMembersInjector(Provider<ChatGroupCreatePresenter> presenterProvider) {
        // This runs only when assertions are enabled; without them, a null provider is kept and
        // fails at the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

  public static MembersInjector<ChatGroupCreateFragment> create(
      Provider<ChatGroupCreatePresenter> presenterProvider) {
        return new ChatGroupCreateFragmentMembersInjector(presenterProvider);
     }

    public void injectFragment(ChatGroupCreateFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            fragment.presenter = this.presenterProvider.get();
        }

    }

  public static void injectPresenter(
      ChatGroupCreateFragment instance, Provider<ChatGroupCreatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
