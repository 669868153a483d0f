/*
 * Stateless ApiResultCallback shared through getInstance that passes a follow request's code,
 * message and response unchanged to the static SearchFriendItemView.onFollowError.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.FollowResponse;

final class SearchFriendItemFollowErrorCallback implements ApiResultCallback<FollowResponse> {
  /**
   * Holding no state, one eagerly created instance serves every follow request.
   */
  private static final SearchFriendItemFollowErrorCallback INSTANCE = new SearchFriendItemFollowErrorCallback();

  private SearchFriendItemFollowErrorCallback() { }

  @Override
  public void onResult(DataClient.Code code, String message, FollowResponse response) {
    SearchFriendItemView.onFollowError(code,message,response);
  }

  public static ApiResultCallback<FollowResponse> getInstance() {
    return INSTANCE;
  }
}
