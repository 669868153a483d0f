/*
 * One shared, stateless API result callback that passes the code, message and response to the
 * static RewardDetailActivity.onLoadResult.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.PartnerRewardDetailResponse;

final class RewardDetailCallback implements ApiResultCallback {
  private static final RewardDetailCallback INSTANCE = new RewardDetailCallback();

  private RewardDetailCallback() {
  }

  public static ApiResultCallback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object response) {
    // The response is cast to PartnerRewardDetailResponse, and a result of another type throws
    // ClassCastException.
    RewardDetailActivity.onLoadResult(code, message, (PartnerRewardDetailResponse) response);
  }
}
