/*
 * Success callback for an invite request: it remembers the SearchFriendItemView and Item passed to
 * create and, when the InviteResponse arrives, calls onInviteSuccess on that view with the item
 * and response.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.InviteResponse;
import com.seldaren.kratos.presenter.SearchFriendsByOtherWaysFragmentPresenter;

final class SearchFriendItemInviteCallback implements SuccessCallback<InviteResponse> {
  /**
   * Held strongly, so the view stays reachable for as long as this callback is.
   */
  private final SearchFriendItemView itemView;

  private final SearchFriendsByOtherWaysFragmentPresenter.Item item;

  private SearchFriendItemInviteCallback(SearchFriendItemView itemView,
      SearchFriendsByOtherWaysFragmentPresenter.Item item) {
    this.itemView = itemView;
    this.item = item;
  }

  @Override
  public void onSuccess(InviteResponse response) {
    itemView.onInviteSuccess(item,response);
  }

  public static SuccessCallback<InviteResponse> create(SearchFriendItemView itemView,
      SearchFriendsByOtherWaysFragmentPresenter.Item item) {
    return new SearchFriendItemInviteCallback(itemView, item);
  }
}
