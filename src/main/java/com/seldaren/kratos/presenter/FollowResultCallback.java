/*
 * Shared stateless handler for failed follow requests: it sends each result's code, message and
 * response, cast to FollowResponse, to the static UserProfilePresenter.onFollowFailure, so one
 * instance serves every request.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.FollowResponse;


final class FollowResultCallback implements ApiResultCallback {
  private static final FollowResultCallback INSTANCE = new FollowResultCallback();

  private FollowResultCallback() {
  }

  public static ApiResultCallback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object response) {
    UserProfilePresenter.onFollowFailure(code, message, (FollowResponse) response);
  }
}
