/*
 * Hands each successful API response to MainActivity's static markSetupDone after casting it to
 * BaseResponse; it keeps no state, so one shared instance serves every caller.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.response.BaseResponse;


final class BaseResponseCallback implements com.seldaren.kratos.data.api.SuccessCallback {
  private static final BaseResponseCallback INSTANCE = new BaseResponseCallback();

  private BaseResponseCallback() {
  }

  @Override
  public void onSuccess(Object response) {
    // A null response passes the cast unchanged, and a response of any other type throws
    // ClassCastException before markSetupDone runs.
    MainActivity.markSetupDone((BaseResponse) response);
  }

  public static com.seldaren.kratos.data.api.SuccessCallback getInstance() {
    return INSTANCE;
  }
}
