/*
 * Dagger members injector that writes a presenter from its provider into the fragment for
 * searching friends by other ways. The Object-typed injectMembers casts its argument and calls
 * inject, which throws on a null fragment; injectPresenter is a static variant that performs the
 * same write with any provider passed in.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.SearchFriendsByOtherWaysFragmentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchFriendsByOtherWaysFragmentInjector implements MembersInjector {
  private final Provider<SearchFriendsByOtherWaysFragmentPresenter> presenterProvider;

  public SearchFriendsByOtherWaysFragmentInjector(
      Provider<SearchFriendsByOtherWaysFragmentPresenter> presenterProvider) {
    // The null check depends on assertions being enabled at run time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    inject((SearchFriendsByOtherWaysFragment) instance);
  }

  public static MembersInjector<SearchFriendsByOtherWaysFragment> create(
      Provider<SearchFriendsByOtherWaysFragmentPresenter> presenterProvider) {
    return new SearchFriendsByOtherWaysFragmentInjector(presenterProvider);
  }

  public  void inject(SearchFriendsByOtherWaysFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider call per injection; the provider decides whether presenters are new or shared.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SearchFriendsByOtherWaysFragment instance,
      Provider<SearchFriendsByOtherWaysFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
