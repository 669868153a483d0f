/*
 * Forwards clicks to SearchFriendItemView.onItemClick together with the Item fixed when create was
 * called, so the handler knows which item was clicked.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.presenter.SearchFriendsByOtherWaysFragmentPresenter;

final class SearchFriendItemClickListener implements View.OnClickListener {
  private final SearchFriendItemView itemView;

  private final SearchFriendsByOtherWaysFragmentPresenter.Item item;

  private SearchFriendItemClickListener(SearchFriendItemView itemView,
      SearchFriendsByOtherWaysFragmentPresenter.Item item) {
    this.itemView = itemView;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    // The view argument is the one clicked, which may differ from itemView, the object that owns
    // the handler.
    itemView.onItemClick(item,view);
  }

  public static View.OnClickListener create(SearchFriendItemView itemView,
      SearchFriendsByOtherWaysFragmentPresenter.Item item) {
    return new SearchFriendItemClickListener(itemView, item);
  }
}
