/*
 * Shared failure handler that forwards the code, the message and the Void-cast response to the
 * static UserProfilePresenter.onReportFailure; because Void has no instances, any non-null
 * response makes the cast throw.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;


final class VoidResultCallback implements ApiResultCallback {
  private static final VoidResultCallback INSTANCE = new VoidResultCallback();

  private VoidResultCallback() {
  }

  public static ApiResultCallback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object response) {
    UserProfilePresenter.onReportFailure(code, message, (Void) response);
  }
}
