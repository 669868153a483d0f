/*
 * Routes an unfollow request error to the static BigImageActivity.onUnfollowError through a single
 * stateless shared instance, passing the code and message unchanged.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.ErrorCallback;
import com.seldaren.kratos.data.api.response.FollowResponse;

final class BigImageActivityUnfollowErrorCallback implements ErrorCallback {
  private static final BigImageActivityUnfollowErrorCallback INSTANCE = new BigImageActivityUnfollowErrorCallback();

  private BigImageActivityUnfollowErrorCallback() {
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object result) {
    // The result is cast to FollowResponse, so a null result is passed on as null.
    BigImageActivity.onUnfollowError(code, message, (FollowResponse) result);
  }

  public static ErrorCallback instance() {
    return INSTANCE;
  }
}
