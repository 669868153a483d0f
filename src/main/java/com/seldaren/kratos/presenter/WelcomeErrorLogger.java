/*
 * Shared Rx error action that casts each error to Throwable and hands it to the static
 * WelcomeFragmentPresenter.logWechatUserInfoError.
 */
package com.seldaren.kratos.presenter;


import rx.functions.Action1;

final class WelcomeErrorLogger implements Action1 {
  private static final WelcomeErrorLogger INSTANCE = new WelcomeErrorLogger();

  private WelcomeErrorLogger() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    WelcomeFragmentPresenter.logWechatUserInfoError((Throwable) error);
  }
}
