package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LoginResponse;


/**
 * Failure path paired with LoginResponseCallback; passes code, message and the response, cast to
 * LoginResponse, unchanged to onLoginFailed.
 */
final class LoginResultCallback implements ApiResultCallback {
  private final WelcomeFragmentPresenter$2 handler;

  private LoginResultCallback(WelcomeFragmentPresenter$2 handler) {
    this.handler = handler;
  }

  public static ApiResultCallback create(WelcomeFragmentPresenter$2 handler) {
    return new LoginResultCallback(handler);
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object response) {
    handler.onLoginFailed(code, message, (LoginResponse) response);
  }
}
