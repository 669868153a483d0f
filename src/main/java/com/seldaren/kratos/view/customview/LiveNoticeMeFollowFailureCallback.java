/*
 * Shared, stateless failure callback: its single instance forwards each code, message and response
 * to the static LiveNoticeMeFollowAnchorItemView.onFollowError. It holds no per-request data, so
 * one instance can serve any number of follow requests.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.FollowResponse;

final class LiveNoticeMeFollowFailureCallback implements ApiResultCallback {
  private static final LiveNoticeMeFollowFailureCallback INSTANCE = new LiveNoticeMeFollowFailureCallback();

  private LiveNoticeMeFollowFailureCallback() {
  }

  public static ApiResultCallback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object response) {
    LiveNoticeMeFollowAnchorItemView.onFollowError(code, message, (FollowResponse) response);
  }
}
