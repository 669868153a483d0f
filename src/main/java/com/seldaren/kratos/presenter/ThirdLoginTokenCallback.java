/*
 * Rx action that, given a String result, calls WelcomeFragmentPresenter.loginWithUploadedAvatar
 * with the ThirdLoginRequest captured at creation, so the request outlives the asynchronous step
 * that produces the string.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.request.ThirdLoginRequest;


import rx.functions.Action1;

final class ThirdLoginTokenCallback implements Action1 {
  private final WelcomeFragmentPresenter presenter;
  private final ThirdLoginRequest request;

  private ThirdLoginTokenCallback(WelcomeFragmentPresenter presenter, ThirdLoginRequest request) {
    this.presenter = presenter;
    this.request = request;
  }

  public static Action1 create(WelcomeFragmentPresenter presenter, ThirdLoginRequest request) {
    return new ThirdLoginTokenCallback(presenter, request);
  }

  @Override
  public void call(Object result) {
    presenter.loginWithUploadedAvatar(request, (String) result);
  }
}
