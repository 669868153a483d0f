/*
 * Dagger members injector for the search-friend fragment that fills its presenter field with the
 * provider's result. injectMembers casts its Object argument, so a non-matching type throws
 * ClassCastException, and then runs inject; injectPresenter offers the same assignment as a static
 * call.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.SearchFriendPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchFriendFragmentInjector implements MembersInjector {
  private final Provider<SearchFriendPresenter> presenterProvider;

  public SearchFriendFragmentInjector(Provider<SearchFriendPresenter> presenterProvider) {
    // Enforced only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    inject((SearchFriendFragment) instance);
  }

  public static MembersInjector<SearchFriendFragment> create(Provider<SearchFriendPresenter> presenterProvider) {
    return new SearchFriendFragmentInjector(presenterProvider);
  }

  public  void inject(SearchFriendFragment instance) {
    // A null target is refused with an explicit message before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SearchFriendFragment instance, Provider<SearchFriendPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
