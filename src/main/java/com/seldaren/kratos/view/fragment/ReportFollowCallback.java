/*
 * Adapts an ApiResultCallback to the report fragment. It passes the code and message unchanged to
 * onFollowFailure, along with the data cast to FollowResponse.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.FollowResponse;


final class ReportFollowCallback implements ApiResultCallback {
  private final ReportFragment fragment;

  private ReportFollowCallback(ReportFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object data) {
    // The cast succeeds only when data is null or a FollowResponse. Any other payload throws
    // ClassCastException here, before the fragment is reached.
    fragment.onFollowFailure(code, message, (FollowResponse)data);
  }

  /**
   * Each call builds a callback bound to one fragment instance.
   */
  public static ApiResultCallback create(ReportFragment fragment) {
    return new ReportFollowCallback(fragment);
  }

  private static ApiResultCallback newInstance(ReportFragment fragment) {
    return new ReportFollowCallback(fragment);
  }
}
