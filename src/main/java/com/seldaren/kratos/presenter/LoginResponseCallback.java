/*
 * Keeps the ThirdLoginRequest that started a login, so that when the login succeeds,
 * AvatarUploadLoginCallback.onLoginSuccess receives both the original request and the
 * LoginResponse.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.request.ThirdLoginRequest;
import com.seldaren.kratos.data.api.response.LoginResponse;


final class LoginResponseCallback implements SuccessCallback {
  private final AvatarUploadLoginCallback handler;
  private final ThirdLoginRequest request;

  private LoginResponseCallback(AvatarUploadLoginCallback handler,
      ThirdLoginRequest request) {
    this.handler = handler;
    this.request = request;
  }

  public static SuccessCallback create(AvatarUploadLoginCallback handler,
      ThirdLoginRequest request) {
    return new LoginResponseCallback(handler, request);
  }

  @Override
  public void onSuccess(Object response) {
    // The cast throws ClassCastException for any payload that is not a LoginResponse; null is
    // passed on as is.
    handler.onLoginSuccess(request, (LoginResponse) response);
  }
}
