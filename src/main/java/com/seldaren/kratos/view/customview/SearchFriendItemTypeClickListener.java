/*
 * Click listener that carries a SearchFriendsType, a presenter Item and the owning
 * SearchFriendItemView, and on each click hands the type, item and clicked view to onTypeClick.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.presenter.SearchFriendsByOtherWaysFragmentPresenter;
import com.seldaren.kratos.view.activity.SearchFriendsActivity;

final class SearchFriendItemTypeClickListener implements View.OnClickListener {
  private final SearchFriendItemView itemView;

  /**
   * Fixed at creation like item, so one listener always reports the same type; binding a different
   * type means calling create again.
   */
  private final SearchFriendsActivity.SearchFriendsType type;

  private final SearchFriendsByOtherWaysFragmentPresenter.Item item;

  private SearchFriendItemTypeClickListener(SearchFriendItemView itemView,
      SearchFriendsActivity.SearchFriendsType type,
      SearchFriendsByOtherWaysFragmentPresenter.Item item) {
    this.itemView = itemView;
    this.type = type;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    itemView.onTypeClick(type,item,view);
  }

  public static View.OnClickListener create(SearchFriendItemView itemView,
      SearchFriendsActivity.SearchFriendsType type,
      SearchFriendsByOtherWaysFragmentPresenter.Item item) {
    return new SearchFriendItemTypeClickListener(itemView, type, item);
  }
}
