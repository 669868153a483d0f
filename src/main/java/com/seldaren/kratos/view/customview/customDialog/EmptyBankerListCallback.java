/*
 * Single stateless result callback for the banker list request that forwards code, message and
 * result to the static HundredBullBankerDialog.onBankerListResult.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class EmptyBankerListCallback implements ApiResultCallback {
  /**
   * One instance is shared because the class holds no state.
   */
  private static final EmptyBankerListCallback instance = new EmptyBankerListCallback();

  private EmptyBankerListCallback() {
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object result) {
    HundredBullBankerDialog.onBankerListResult(code, message, (List) result);
  }

  public static ApiResultCallback getInstance() {
    return instance;
  }
}
