package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.WeiboUserInfoResponse;


import rx.functions.Action1;

/**
 * Holds a WeiboLoginHandler rather than the presenter; the response must be a
 * WeiboUserInfoResponse or the cast throws.
 */
final class WeiboUserInfoCallback implements Action1 {
  private final WelcomeFragmentPresenter$1 handler;

  private WeiboUserInfoCallback(WelcomeFragmentPresenter$1 handler) {
    this.handler = handler;
  }

  public static Action1 create(WelcomeFragmentPresenter$1 handler) {
    return new WeiboUserInfoCallback(handler);
  }

  @Override
  public void call(Object response) {
    handler.loginWithWeiboUser((WeiboUserInfoResponse) response);
  }
}
