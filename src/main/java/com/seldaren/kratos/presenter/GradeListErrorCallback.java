/*
 * A single shared instance with no state forwards a user-grade error result to the static
 * WalletPresenter.onUserGradesError, with the entity cast to a List.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class GradeListErrorCallback implements ApiResultCallback {

  private static final GradeListErrorCallback instance = new GradeListErrorCallback();

  private GradeListErrorCallback() {
  }

  public static ApiResultCallback getInstance() {
    return instance;
  }

  @Override public void onResult(DataClient.Code code, String msg, Object entity) {
    WalletPresenter.onUserGradesError(code, msg, (List) entity);
  }
}
