/*
 * Singleton failure handler for user detail requests: it casts the response to UserDetailInfo and
 * forwards it, with the code and message, to the static UserProfilePresenter.onDetailFailure,
 * keeping no reference to any presenter instance.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserDetailInfo;


final class UserDetailResultCallback implements ApiResultCallback {
  private static final UserDetailResultCallback INSTANCE = new UserDetailResultCallback();

  private UserDetailResultCallback() {
  }

  public static ApiResultCallback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object response) {
    UserProfilePresenter.onDetailFailure(code, message, (UserDetailInfo) response);
  }
}
