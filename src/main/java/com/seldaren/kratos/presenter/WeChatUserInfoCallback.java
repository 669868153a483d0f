/*
 * Rx action that receives a user info response, casts it to WeChatUserInfoResponse and passes it
 * to loginWithWechatUser on the WelcomeFragmentPresenter it was created with.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.WeChatUserInfoResponse;


import rx.functions.Action1;

final class WeChatUserInfoCallback implements Action1 {
  private final WelcomeFragmentPresenter presenter;

  private WeChatUserInfoCallback(WelcomeFragmentPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(WelcomeFragmentPresenter presenter) {
    return new WeChatUserInfoCallback(presenter);
  }

  @Override
  public void call(Object response) {
    presenter.loginWithWechatUser((WeChatUserInfoResponse) response);
  }
}
