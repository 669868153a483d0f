/*
 * Click listener bound to one SearchFriendItemView and one presenter Item; each click calls
 * onActionClick with that item and the clicked view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.presenter.SearchFriendsByOtherWaysFragmentPresenter;

final class SearchFriendItemActionClickListener implements View.OnClickListener {
  private final SearchFriendItemView itemView;

  /**
   * Captured at creation and final, so a view rebound to another item needs a new listener from
   * create.
   */
  private final SearchFriendsByOtherWaysFragmentPresenter.Item item;

  private SearchFriendItemActionClickListener(SearchFriendItemView itemView,
      SearchFriendsByOtherWaysFragmentPresenter.Item item) {
    this.itemView = itemView;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    itemView.onActionClick(item,view);
  }

  public static View.OnClickListener create(SearchFriendItemView itemView,
      SearchFriendsByOtherWaysFragmentPresenter.Item item) {
    return new SearchFriendItemActionClickListener(itemView, item);
  }
}
