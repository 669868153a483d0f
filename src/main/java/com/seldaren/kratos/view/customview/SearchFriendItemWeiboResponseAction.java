/*
 * Action1 created per SearchFriendItemView that forwards each emitted WeiboStatusResponse to that
 * view's onWeiboStatusResponse; the private constructor leaves create as the only entry.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.WeiboStatusResponse;

import rx.functions.Action1;

final class SearchFriendItemWeiboResponseAction implements Action1<WeiboStatusResponse> {
  private final SearchFriendItemView itemView;

  private SearchFriendItemWeiboResponseAction(SearchFriendItemView itemView) {
    this.itemView = itemView;
  }

  @Override
  public void call(WeiboStatusResponse response) {
    // A null itemView passed to create fails here, on the first emission.
    itemView.onWeiboStatusResponse(response);
  }

  public static Action1<WeiboStatusResponse> create(SearchFriendItemView itemView) {
    return new SearchFriendItemWeiboResponseAction(itemView);
  }
}
