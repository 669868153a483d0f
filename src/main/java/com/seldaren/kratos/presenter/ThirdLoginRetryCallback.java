/*
 * Holds a string value and a ThirdLoginRequest until a request succeeds. It then calls
 * WelcomeFragmentPresenter.registerThirdParty with both, plus the result cast to String.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.request.ThirdLoginRequest;


final class ThirdLoginRetryCallback implements SuccessCallback {
  private final WelcomeFragmentPresenter presenter;
  private final String value;
  private final ThirdLoginRequest request;

  private ThirdLoginRetryCallback(WelcomeFragmentPresenter presenter, String value,
      ThirdLoginRequest request) {
    this.presenter = presenter;
    this.value = value;
    this.request = request;
  }

  public static SuccessCallback create(WelcomeFragmentPresenter presenter, String value,
      ThirdLoginRequest request) {
    return new ThirdLoginRetryCallback(presenter, value, request);
  }

  @Override
  public void onSuccess(Object result) {
    // The payload must be a String or null. The stored value goes first and the result last, so
    // this order must stay in step with the parameters of registerThirdParty.
    presenter.registerThirdParty(value, request, (String) result);
  }
}
