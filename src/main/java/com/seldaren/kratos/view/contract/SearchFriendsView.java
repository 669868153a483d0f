/*
 * View contract that shows contacts as three separate
 * SearchFriendsByOtherWaysFragmentPresenter.Item lists, passed in one call in first, second, third
 * order. It also refreshes and supplies a Context.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.presenter.SearchFriendsByOtherWaysFragmentPresenter;

import java.util.List;

public interface SearchFriendsView extends BaseView {
  void refresh();

  void showContacts(List<SearchFriendsByOtherWaysFragmentPresenter.Item> firstGroup, List<SearchFriendsByOtherWaysFragmentPresenter.Item> secondGroup, List<SearchFriendsByOtherWaysFragmentPresenter.Item> thirdGroup);

  Context getContext();
}
