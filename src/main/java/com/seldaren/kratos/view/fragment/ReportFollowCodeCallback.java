/*
 * Routes an ApiResultCallback result to the static ReportFragment.logFollowError, with data cast
 * to FollowResponse.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.FollowResponse;


final class ReportFollowCodeCallback implements ApiResultCallback {
  /**
   * One instance is enough because the callback keeps no state and calls only a static method.
   */
  private static final ReportFollowCodeCallback INSTANCE = new ReportFollowCodeCallback();

  private ReportFollowCodeCallback() {

  }

  @Override
  public void onResult(DataClient.Code code, String message, Object data) {
    // Data must be null or a FollowResponse, or the cast throws.
    ReportFragment.logFollowError(code, message, (FollowResponse)data);
  }

  public static ApiResultCallback getInstance() {
    return INSTANCE;
  }
}
