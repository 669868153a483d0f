/*
 * Shared, stateless API result callback that forwards the code and message to the static
 * PromotionCodeActivity.onSubmitError. The response is cast to Void, so only null passes the cast.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class PromotionCodeCallback implements ApiResultCallback {
  private static final PromotionCodeCallback INSTANCE = new PromotionCodeCallback();

  private PromotionCodeCallback() {
  }

  public static ApiResultCallback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object response) {
    PromotionCodeActivity.onSubmitError(code, message, (Void) response);
  }
}
