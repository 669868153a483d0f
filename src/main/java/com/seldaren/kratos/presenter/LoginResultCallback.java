/*
 * Routes a failed login to the AvatarUploadLoginCallback it was created with, handing over the
 * result code, the message and the response cast to LoginResponse. Unlike the singleton failure
 * handlers, each instance is bound to one handler.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LoginResponse;


final class LoginResultCallback implements ApiResultCallback {
  private final AvatarUploadLoginCallback handler;

  private LoginResultCallback(AvatarUploadLoginCallback handler) {
    this.handler = handler;
  }

  public static ApiResultCallback create(AvatarUploadLoginCallback handler) {
    return new LoginResultCallback(handler);
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object response) {
    handler.onLoginFailed(code, message, (LoginResponse) response);
  }
}
