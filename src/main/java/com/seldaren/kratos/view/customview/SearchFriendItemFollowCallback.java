/*
 * Success callback for a follow request that hands the FollowResponse, along with the Item
 * captured at creation, to SearchFriendItemView.onFollowSuccess.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.presenter.SearchFriendsByOtherWaysFragmentPresenter;

final class SearchFriendItemFollowCallback implements SuccessCallback<FollowResponse> {
  private final SearchFriendsByOtherWaysFragmentPresenter.Item item;

  private SearchFriendItemFollowCallback(SearchFriendsByOtherWaysFragmentPresenter.Item item) {
    this.item = item;
  }

  @Override
  public void onSuccess(FollowResponse response) {
    // Static call on the class, so this callback keeps no reference to any item view instance,
    // only to the item.
    SearchFriendItemView.onFollowSuccess(item,response);
  }

  public static SuccessCallback<FollowResponse> create(
      SearchFriendsByOtherWaysFragmentPresenter.Item item) {
    return new SearchFriendItemFollowCallback(item);
  }
}
