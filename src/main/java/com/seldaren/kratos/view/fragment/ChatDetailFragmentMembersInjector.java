/*
 * Dagger members injector that fills ChatDetailFragment.presenter from a ChatPresenter provider.
 * injectMembers casts its argument, so any other object type throws ClassCastException, and then
 * injectFragment rejects null and calls get once per injection. The static injectPresenter does
 * the same assignment without the null check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.ChatPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatDetailFragmentMembersInjector implements MembersInjector {
      private final Provider<ChatPresenter> presenterProvider;

        @Override
        public void injectMembers(Object instance) {
            injectFragment((ChatDetailFragment) instance);
        }
        public ChatDetailFragmentMembersInjector(Provider<ChatPresenter> presenterProvider) {
        // This is checked only when assertions are enabled; otherwise a null provider is stored
        // and fails at the first get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        }

  public static MembersInjector<ChatDetailFragment> create(
      Provider<ChatPresenter> presenterProvider) {
      return new ChatDetailFragmentMembersInjector(presenterProvider);
  }

        public void injectFragment(ChatDetailFragment fragment) {
            if (fragment == null) {
                throw new NullPointerException("Cannot inject members into a null reference");
            } else {
                fragment.presenter = this.presenterProvider.get();
            }
  }

  public static void injectPresenter(
      ChatDetailFragment instance, Provider<ChatPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
