/*
 * Adapts the API client's result callback to the static UserAccessStrongBoxDialog.onDealInError,
 * so no dialog instance takes part.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserStrongBoxInfoResponse;

/**
 * Holds no state, so one shared instance serves every request and forwards errors to the static
 * onDealInError.
 */
final class StrongBoxDealInErrorListener implements ApiResultCallback {
  /**
   * Created once when the class loads; getInstance always returns this same object.
   */
  private static final StrongBoxDealInErrorListener INSTANCE = new StrongBoxDealInErrorListener();

  private StrongBoxDealInErrorListener() {
  }

  public static ApiResultCallback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onResult(DataClient.Code code, String msg, Object params) {
    // params must be null or a UserStrongBoxInfoResponse, or the cast throws.
    UserAccessStrongBoxDialog.onDealInError(code, msg, (UserStrongBoxInfoResponse) params);
  }
}
