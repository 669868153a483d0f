/*
 * Click listener pairing a SearchFriendItemView with one presenter Item; each click calls
 * onSecondaryClick with that item and the clicked view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.presenter.SearchFriendsByOtherWaysFragmentPresenter;

final class SearchFriendItemSecondClickListener implements View.OnClickListener {
  private final SearchFriendItemView itemView;

  private final SearchFriendsByOtherWaysFragmentPresenter.Item item;

  private SearchFriendItemSecondClickListener(SearchFriendItemView itemView,
      SearchFriendsByOtherWaysFragmentPresenter.Item item) {
    this.itemView = itemView;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    itemView.onSecondaryClick(item,view);
  }

  public static View.OnClickListener create(SearchFriendItemView itemView,
      SearchFriendsByOtherWaysFragmentPresenter.Item item) {
    // The constructor is private, so create is the only way to get one; it builds a fresh listener
    // on each call.
    return new SearchFriendItemSecondClickListener(itemView, item);
  }
}
