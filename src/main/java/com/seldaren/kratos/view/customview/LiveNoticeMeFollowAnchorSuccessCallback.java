/*
 * Success callback for a follow request: it keeps the item view and the anchor data that started
 * the request and, when the result arrives, passes them to onFollowResult.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.LiveNoticeMeFollowAnchorData;
import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.FollowResponse;

final class LiveNoticeMeFollowAnchorSuccessCallback implements SuccessCallback {
  private final LiveNoticeMeFollowAnchorItemView itemView;
  private final LiveNoticeMeFollowAnchorData anchorData;

  private LiveNoticeMeFollowAnchorSuccessCallback(
      LiveNoticeMeFollowAnchorItemView itemView,
      LiveNoticeMeFollowAnchorData anchorData
  ) {
    this.itemView = itemView;
    this.anchorData = anchorData;
  }

  public static SuccessCallback create(
      LiveNoticeMeFollowAnchorItemView itemView,
      LiveNoticeMeFollowAnchorData anchorData
  ) {
    return new LiveNoticeMeFollowAnchorSuccessCallback(itemView, anchorData);
  }

  @Override
  public void onSuccess(Object result) {
    // The untyped result is cast to FollowResponse, so a result of any other class throws
    // ClassCastException here; a null result passes the cast unchanged.
    itemView.onFollowResult(anchorData, (FollowResponse) result);
  }
}
