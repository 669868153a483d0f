/*
 * SuccessCallback for an invite request that delivers the InviteResponse to onInviteResult on the
 * SearchFriendItemView instance given to create, together with the Item captured there.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.InviteResponse;
import com.seldaren.kratos.presenter.SearchFriendsByOtherWaysFragmentPresenter;

final class SearchFriendItemInviteResultCallback implements SuccessCallback<InviteResponse> {
  private final SearchFriendItemView itemView;

  private final SearchFriendsByOtherWaysFragmentPresenter.Item item;

  private SearchFriendItemInviteResultCallback(SearchFriendItemView itemView,
      SearchFriendsByOtherWaysFragmentPresenter.Item item) {
    this.itemView = itemView;
    this.item = item;
  }

  @Override
  public void onSuccess(InviteResponse response) {
    // An instance call: a null itemView given to create surfaces here as a NullPointerException,
    // not at construction.
    itemView.onInviteResult(item,response);
  }

  public static SuccessCallback<InviteResponse> create(SearchFriendItemView itemView,
      SearchFriendsByOtherWaysFragmentPresenter.Item item) {
    return new SearchFriendItemInviteResultCallback(itemView, item);
  }
}
