/*
 * Click listener bound to a single WelcomeFragment; each click calls that fragment's onWechatClick
 * with the clicked view. Build it through create, because the constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class WelcomeFragmentWechatClickListener implements View.OnClickListener {
  private final WelcomeFragment fragment;

  private WelcomeFragmentWechatClickListener(WelcomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onWechatClick( view);
  }

  public static View.OnClickListener create(WelcomeFragment fragment) {
      return  new WelcomeFragmentWechatClickListener(fragment);
  }

  private static View.OnClickListener newListener(WelcomeFragment fragment) {
      return  new WelcomeFragmentWechatClickListener(fragment);
  }
}
