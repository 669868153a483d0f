package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.WeiboUserInfoResponse;


import rx.functions.Action1;

/**
 * Holds a WeiboLoginAuthListener rather than the presenter; the response must be a
 * WeiboUserInfoResponse or the cast throws.
 */
final class WeiboUserInfoCallback implements Action1 {
  private final WeiboLoginAuthListener handler;

  private WeiboUserInfoCallback(WeiboLoginAuthListener handler) {
    this.handler = handler;
  }

  public static Action1 create(WeiboLoginAuthListener handler) {
    return new WeiboUserInfoCallback(handler);
  }

  @Override
  public void call(Object response) {
    handler.loginWithWeiboUser((WeiboUserInfoResponse) response);
  }
}
