/*
 * Singleton failure handler that forwards the code, the message and the response cast to List to
 * the static UserProfilePresenter.onHandselFailure; it keeps no per-request state, so one instance
 * serves every call.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class ListResultCallback implements ApiResultCallback {
  private static final ListResultCallback INSTANCE = new ListResultCallback();

  private ListResultCallback() {
  }

  public static ApiResultCallback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object response) {
    UserProfilePresenter.onHandselFailure(code, message, (List) response);
  }
}
