/*
 * RxJava Action1 that passes each WeiboStatusResponse it receives to onWeiboStatus on the
 * SearchFriendItemView given to create.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.WeiboStatusResponse;

import rx.functions.Action1;

final class SearchFriendItemWeiboAction implements Action1<WeiboStatusResponse> {
  private final SearchFriendItemView itemView;

  private SearchFriendItemWeiboAction(SearchFriendItemView itemView) {
    // The view is held strongly for as long as this action is referenced.
    this.itemView = itemView;
  }

  @Override
  public void call(WeiboStatusResponse response) {
    itemView.onWeiboStatus(response);
  }

  public static Action1<WeiboStatusResponse> create(SearchFriendItemView itemView) {
    return new SearchFriendItemWeiboAction(itemView);
  }
}
